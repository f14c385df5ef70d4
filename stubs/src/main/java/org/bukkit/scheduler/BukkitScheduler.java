// Stand-in for the server (Bukkit 1.8.8 API): only what the plugins here call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Tasks run as the host advances the server's ticks: a task with delay d runs d ticks from now
 * (at least the next tick), and a timer again each period. Sync tasks run on the ticking thread,
 * async ones on a thread of their own.
 */
public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public synchronized BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false);
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, false);
    }

    public synchronized BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, true);
    }

    public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false).getTaskId();
    }

    public synchronized void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    private Task add(Plugin plugin, Runnable runnable, long delay, long period, boolean async) {
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period, async);
        tasks.add(task);
        return task;
    }

    /**
     * The host's part: one server tick, which runs the tasks that are due.
     */
    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            currentTick++;
            for (Task task : tasks) {
                if (task.nextRun <= currentTick) {
                    due.add(task);
                }
            }
            for (Task task : due) {
                if (task.period > 0) {
                    task.nextRun = currentTick + task.period;
                } else {
                    tasks.remove(task);
                }
            }
        }
        for (Task task : due) {
            if (task.async) {
                Thread thread = new Thread(task.runnable, "Scheduler async task #" + task.id);
                thread.setDaemon(true);
                thread.start();
                continue;
            }
            try {
                task.runnable.run();
            } catch (Throwable t) {
                Bukkit.getLogger().log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName()
                        + " generated an exception", t);
            }
        }
    }

    private final class Task implements BukkitTask {

        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final boolean async;
        long nextRun;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period, boolean async) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
            this.async = async;
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public void cancel() {
            synchronized (BukkitScheduler.this) {
                tasks.remove(this);
            }
        }
    }
}
