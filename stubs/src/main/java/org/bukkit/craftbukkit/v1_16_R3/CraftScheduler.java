// Stand-in for a Bukkit server's scheduler (no registry serves one): tasks run on the ticks that the console lets pass.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

final class CraftScheduler implements BukkitScheduler {
    private final CraftServer server;
    private final List<Task> tasks = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    CraftScheduler(CraftServer server) {
        this.server = server;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, -1);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(period, 1));
    }

    /**
     * The plugin is never checked here, while CraftBukkit throws IllegalPluginAccessException when
     * a disabled plugin schedules a task.
     */
    private int schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(delay, 1), period);
        tasks.add(task);
        return task.id;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** One tick: runs each task that is due, in the order they were scheduled. */
    void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextRun > currentTick || !tasks.contains(task)) continue;
            if (task.period < 0) tasks.remove(task);
            else task.nextRun += task.period;
            try {
                task.runnable.run();
            } catch (Throwable e) {
                server.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getDescription().getFullName() + " generated an exception", e);
            }
        }
    }

    private static final class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }
}
