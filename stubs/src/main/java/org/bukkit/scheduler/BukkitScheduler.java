// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API's scheduler: tasks counted in ticks, run as the host advances ticks. */
public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	/** A delay under one tick runs on the next tick; a period under one runs once. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		runTaskTimer(plugin, task, delay, period);
		return ++lastId;
	}

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(plugin, task, currentTick + Math.max(delay, 1), period);
		tasks.add(scheduled);
		return scheduled;
	}

	void cancel(BukkitTask task) {
		tasks.remove(task);
	}

	public void cancelTasks(JavaPlugin plugin) {
		tasks.removeIf(t -> t.owner == plugin);
	}

	/** Host: one tick; the tasks due run in the order they were scheduled. */
	public void tick() {
		currentTick++;
		for (BukkitTask t : new ArrayList<>(tasks)) {
			if (t.nextRun <= currentTick && tasks.contains(t)) {
				if (t.period > 0) {
					t.nextRun += t.period;
				} else {
					tasks.remove(t);
				}
				t.task.run();
			}
		}
	}
}
