// Stand-in for the Bukkit API (no registry serves it): permissions that a plug-in sets on a player.
package org.bukkit.permissions;

import java.util.function.BiConsumer;

import org.bukkit.plugin.Plugin;

public class PermissionAttachment {
    private final Plugin plugin;
    private final BiConsumer<String, Boolean> permissible;

    /** permissible takes each setting; the player's latest setting of a permission wins. */
    public PermissionAttachment(Plugin plugin, BiConsumer<String, Boolean> permissible) {
        this.plugin = plugin;
        this.permissible = permissible;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public void setPermission(String name, boolean value) {
        permissible.accept(name, value);
    }
}
