// Stand-in for the Bukkit API (no registry serves it): a player on the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.Plugin;

public interface Player extends HumanEntity, CommandSender {
    /** A new copy each call. */
    Location getLocation();

    boolean isSneaking();

    PermissionAttachment addAttachment(Plugin plugin);
}
