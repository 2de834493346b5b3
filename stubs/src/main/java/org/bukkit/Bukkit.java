// Part of the stand-in for the Minecraft 1.8 server and its Bukkit API (see README.md).
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Bukkit API's static entry point. It also holds the state of the stand-in
 * server (console, plugins, scheduler, players, worlds); start, join and quit are the host's part.
 */
public final class Bukkit {

	private static ConsoleCommandSender console;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static List<Player> players;
	private static List<World> worlds;
	private static boolean running;

	/** Host: a fresh server with the world "world", no players and no plugins. */
	public static void start() {
		console = new ConsoleCommandSender();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		players = new ArrayList<>();
		worlds = new ArrayList<>(Arrays.asList(new World("world")));
		running = true;
		Entity.nextId = 1;
	}

	public static boolean isRunning() {
		return running;
	}

	/** Host: the player comes online and the join event is called. */
	public static void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	/** Host: the player goes offline and the quit event is called. */
	public static void quit(Player player) {
		if (players.remove(player)) {
			pluginManager.callEvent(new PlayerQuitEvent(player));
		}
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static PluginCommand getPluginCommand(String name) {
		return pluginManager.getCommand(name);
	}

	/** A copy, so a loop over it may kick players. */
	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	public static Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	public static World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public static int broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	/** Runs a plug-in command's executor; "rl" reloads the plugins. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		if (words[0].equalsIgnoreCase("rl") || words[0].equalsIgnoreCase("reload")) {
			for (JavaPlugin plugin : disablePlugins()) {
				pluginManager.enablePlugin(plugin);
			}
			return true;
		}
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void shutdown() {
		disablePlugins();
		running = false;
	}

	private static List<JavaPlugin> disablePlugins() {
		List<JavaPlugin> plugins = pluginManager.getPlugins();
		for (JavaPlugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
		return plugins;
	}
}
