// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Minecraft 1.8 server's start: loads the plug-ins from their plugin.yml on the
 * class path, enables them, advances 20 ticks a second, and on "stop" typed at the console (or at
 * the end of its input) disables the plug-ins and exits.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		Bukkit.start();
		for (JavaPlugin plugin : Bukkit.getPluginManager().loadPlugins(Thread.currentThread().getContextClassLoader())) {
			Bukkit.getPluginManager().enablePlugin(plugin);
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread console = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line.trim());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		console.setDaemon(true);
		console.start();
		while (Bukkit.isRunning()) {
			if ("stop".equals(lines.poll(50, TimeUnit.MILLISECONDS))) {
				Bukkit.shutdown();
			} else {
				Bukkit.getScheduler().tick();
			}
		}
	}
}
