// Stand-in for the Bukkit API (no registry serves it): the plug-ins and their listeners.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    /** Sends each event to the listener's @EventHandler methods whose parameter type it is. */
    void registerEvents(Listener listener, Plugin plugin);

    void callEvent(Event event);

    /** The plug-in of that exact name, or null. */
    Plugin getPlugin(String name);

    /** Whether the plug-in of that exact name is loaded and enabled. */
    boolean isPluginEnabled(String name);
}
