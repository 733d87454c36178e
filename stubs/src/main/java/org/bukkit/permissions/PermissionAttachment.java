// Stand-in for the Bukkit API (no registry serves it): permissions that a plug-in sets on a player.
package org.bukkit.permissions;

import java.util.function.BiConsumer;

public class PermissionAttachment {
    private final BiConsumer<String, Boolean> permissible;

    /** permissible takes each setting; the player's latest setting of a permission wins. */
    public PermissionAttachment(BiConsumer<String, Boolean> permissible) {
        this.permissible = permissible;
    }

    public void setPermission(String name, boolean value) {
        permissible.accept(name, value);
    }
}
