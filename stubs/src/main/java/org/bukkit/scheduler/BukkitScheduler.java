// Stand-in for the Bukkit API (no registry serves it): runs plug-in tasks on server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /** Runs the task on the next tick; returns its id. */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task);

    /** Runs the task after delay ticks (the next tick at least), then every period ticks; returns its id. */
    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    void cancelTasks(Plugin plugin);
}
