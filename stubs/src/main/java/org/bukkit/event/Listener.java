// Stand-in for the Bukkit API (no registry serves it): holds @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
