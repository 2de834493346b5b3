// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API's scheduled task: when it runs next and how often. */
public class BukkitTask {

	final JavaPlugin owner;
	final Runnable task;
	long nextRun;
	final long period;

	BukkitTask(JavaPlugin owner, Runnable task, long nextRun, long period) {
		this.owner = owner;
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}

	public void cancel() {
		Bukkit.getScheduler().cancel(this);
	}
}
