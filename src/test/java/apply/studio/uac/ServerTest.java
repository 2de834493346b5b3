/*
 * Builds the server every test runs on. A static block points the JVM's HTTP proxy at a local
 * update server. fresh deletes the saved data files and resets the freeze flag. start boots the
 * server, loads and enables UAC, lays a dirt floor and registers the listeners and commands. The
 * static helpers let tests rewrite config keys, join players, call events, advance the scheduler
 * and read back messages and open inventories.
 */
package apply.studio.uac;

import apply.studio.uac.commands.KIcommand;
import apply.studio.uac.commands.PINGcommand;
import apply.studio.uac.commands.UACcommand;
import apply.studio.uac.listener.ChatListener;
import apply.studio.uac.listener.ClickListener;
import apply.studio.uac.listener.InteractListener;
import apply.studio.uac.listener.JoinListener;
import apply.studio.uac.listener.PlaceListener;
import apply.studio.uac.mysql.MySQLFile;
import apply.studio.uac.performance.KIutil;
import apply.studio.uac.util.Data;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;

import example.updates.UpdateServer;

/**
 * Each test runs on a fresh stand-in server: the host loads UAC from its plugin.yml and enables it
 * (the licence is refused), then what onEnable's licensed branch registers is registered as it does.
 */
abstract class ServerTest {

	/** The version the update server stand-in serves; it answers as the proxy for updates.example. */
	static final File VERSION;

	static {
		try {
			// The update server answers GET /anticheat/version.txt with this file, UAC.version in
			// UTF-8, and answers 404 for every other path, licence paths included.
			VERSION = File.createTempFile("version", ".txt");
			Files.write(VERSION.toPath(), UAC.version.getBytes("UTF-8"));
			// Port 0 lets the server pick a free port; the JVM's plain HTTP requests then go
			// through it.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + UpdateServer.start(0, VERSION).getAddress().getPort());
		} catch (IOException e) {
			// A static initializer cannot throw a checked exception, so the IOException is
			// wrapped.
			throw new ExceptionInInitializerError(e);
		}
	}

	UAC uac;
	World world;
	Location spawn;

	@BeforeEach
	void fresh() throws Exception {
		// Deleting both files before start makes enabling write the defaults again, so config
		// changed by one test never reaches the next.
		Data.getFile().delete();
		MySQLFile.getFile().delete();
		// The flag is static and outlives a test, so it is reset by hand.
		UAC.freeze = false;
		start();
	}

	void start() throws Exception {
		Bukkit.start();
		// The first loaded plugin is taken as UAC; the cast fails if it is another.
		uac = (UAC) Bukkit.getPluginManager().loadPlugins(getClass().getClassLoader()).get(0);
		Bukkit.getPluginManager().enablePlugin(uac);
		world = Bukkit.getWorld("world");
		// A 7 by 7 dirt floor at y 64 from -3 to 3, so the spawn at y 65 stands on it and tests
		// can break and place blocks beside it.
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 3; z++) {
				world.getBlockAt(x, 64, z).setType(Material.DIRT);
			}
		}
		spawn = new Location(world, 0.5, 65, 0.5);
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlaceListener(), uac);
		pm.registerEvents(new ChatListener(), uac);
		pm.registerEvents(new JoinListener(uac), uac);
		pm.registerEvents(new InteractListener(), uac);
		pm.registerEvents(new ClickListener(uac), uac);
		Bukkit.getPluginCommand("uac").setExecutor(new UACcommand());
		Bukkit.getPluginCommand("ki").setExecutor(new KIcommand());
		// The ping command gets an executor only when this config value is "true", in any letter
		// case.
		if (Data.pingcommand.equalsIgnoreCase("true")) {
			Bukkit.getPluginCommand("ping").setExecutor(new PINGcommand());
		}
		uac.loadChecks();
		uac.loadExtras();
		KIutil.addKIs(uac);
	}

	/** Changes a key of config.yml and reads the file again. */
	static void set(String path, String value) throws IOException {
		FileConfiguration cfg = Data.getFileConfiguration();
		cfg.set(path, value);
		// Saving has to come before readData, which rereads the file.
		cfg.save(Data.getFile());
		UAC.data.readData();
	}

	static String config(String path) {
		return Data.getFileConfiguration().getString(path);
	}

	CraftPlayer join(String name, String... permissions) {
		CraftPlayer p = new CraftPlayer(name, spawn);
		// Permissions are added before the join so join listeners already see them.
		p.permissions.addAll(Arrays.asList(permissions));
		Bukkit.join(p);
		return p;
	}

	static <T extends Event> T call(T event) {
		// The event itself is returned so a test can check isCancelled after every listener ran.
		Bukkit.getPluginManager().callEvent(event);
		return event;
	}

	static InventoryClickEvent click(Player p, int slot) {
		return call(new InventoryClickEvent(p, p.getOpenInventory(), slot));
	}

	static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Each step runs one scheduler tick; 20 steps make one second.
			Bukkit.getScheduler().tick();
		}
	}

	static boolean heard(List<String> messages, String part) {
		// True if any message contains the part, so colour-coded prefixes and suffixes do not
		// matter.
		return messages.stream().anyMatch(m -> m.contains(part));
	}

	static List<String> console() {
		return Bukkit.getConsoleSender().messages;
	}

	static String title(Player p) {
		// Null when no inventory is open.
		return p.getOpenInventory() == null ? null : p.getOpenInventory().getName();
	}

	static String name(Player p, int slot) {
		ItemStack item = p.getOpenInventory().getItem(slot);
		// Null for an empty slot.
		return item == null ? null : item.getItemMeta().getDisplayName();
	}

	static String lore(Player p, int slot, int line) {
		// Expects an item with lore at the slot.
		return p.getOpenInventory().getItem(slot).getItemMeta().getLore().get(line);
	}
}
