/*
 * Opens the UAC menu with /uac gui and clicks its slots. It checks menu titles, item names and
 * lore, the config keys each toggle writes, and the world and server changes the buttons make.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

	/**
	 * Every menu title starts with this prefix; each test compares the full title.
	 */
	static final String MENU = "§5§lUAC §8| §d";

	Player gui(String name, String... permissions) {
		Player p = join(name, permissions);
		Bukkit.dispatchCommand(p, "uac gui");
		return p;
	}

	@Test
	void topRowNavigatesBetweenTheMenus() {
		Player p = gui("Admin", "uac.admin");
		// Each click in the top row is cancelled and opens the menu at the same index. For Admin,
		// slots 0 and 4 both lead to GENERAL SETTINGS; for DevExample, slot 4 opens ENTWICKLER
		// instead.
		int[] slots = {1, 2, 3, 8, 6, 0, 4};
		String[] menus = {"WELT SETTINGS", "SPIELER SETTINGS", "PERFORMANCE", "ANTICHEAT", "INFORMATIONEN", "GENERAL SETTINGS", "GENERAL SETTINGS"};
		for (int i = 0; i < slots.length; i++) {
			assertTrue(click(p, slots[i]).isCancelled());
			assertEquals(MENU + menus[i], title(p));
		}
		Player dev = gui("DevExample", "uac.admin");
		click(dev, 4);
		assertEquals(MENU + "ENTWICKLER", title(dev));
	}

	@Test
	void generalSettingsToggleTheirKeys() {
		Player p = gui("Admin", "uac.admin");
		// Each array lists the keys of slots 37 to 43 in order, and null marks a slot on page two
		// that has no toggle. Every toggle flips to false and back to true, and the item name
		// starts with the color code of its position, e.g. §2 for slot 38. Slot 45 moves on, and
		// after page two the menu is back at GENERAL SETTINGS.
		String[] page1 = {"checks.fly", "checks.killaura", "checks.fastbow", "checks.speed", "checks.jesus", "checks.scaffoldwalk", "performance.antilag"};
		String[] page2 = {"checks.fastplace", "checks.fastbreak", "checks.tower", "checks.invwalk", "checks.autoarmor", null, "performance.ki"};
		for (String[] keys : new String[][] {page1, page2}) {
			for (int i = 0; i < keys.length; i++) {
				if (keys[i] == null) {
					continue;
				}
				click(p, 37 + i);
				assertEquals("false", config(keys[i]), keys[i]);
				assertEquals("§" + (i + 1) + "§cDeaktiviert", name(p, 37 + i));
				click(p, 37 + i);
				assertEquals("true", config(keys[i]), keys[i]);
				assertEquals("§" + (i + 1) + "§aAktiviert", name(p, 37 + i));
			}
			click(p, 45);
		}
		assertEquals(MENU + "GENERAL SETTINGS", title(p));
	}

	@Test
	void worldSettingsChangeTimeAndWeather() {
		Player p = gui("Admin", "uac.admin");
		click(p, 1);
		// In the world menu, slot 37 sets the time to 10000000 and slot 28 to 100. Slot 30 starts
		// storm and thunder, and slot 39 clears both.
		click(p, 37);
		assertEquals(10000000, world.getTime());
		click(p, 28);
		assertEquals(100, world.getTime());
		click(p, 30);
		assertTrue(world.hasStorm() && world.isThundering());
		click(p, 39);
		assertFalse(world.hasStorm() || world.isThundering());
		assertTrue(heard(p.messages, "Du hast den §dRegen §7auf deiner Welt entfernt."));
	}

	@Test
	void playerSettingsToggleCaptchaAndBuildingAndKickAll() {
		// uac.bypass keeps the admin online when slot 33 kicks all players.
		Player p = gui("Admin", "uac.admin", "uac.bypass");
		Player other = join("Alex");
		click(p, 2);
		click(p, 37);
		assertEquals("false", config("player.captcha"));
		assertEquals("§1§cDeaktiviert", name(p, 37));
		click(p, 38);
		assertEquals("false", config("player.canbuild"));
		click(p, 38);
		assertEquals("true", config("player.canbuild"));
		// Slot 34 opens the teleporter, so the gui is reopened to get back to the player settings.
		click(p, 34);
		assertEquals(MENU + "TELEPORTER", title(p));
		Bukkit.dispatchCommand(p, "uac gui");
		click(p, 2);
		click(p, 33);
		assertFalse(Bukkit.getOnlinePlayers().contains(other));
		assertTrue(other.kickMessage.contains("Alle Spieler wurden vom Server geschmissen!"));
		assertTrue(Bukkit.getOnlinePlayers().contains(p));
	}

	@Test
	void teleporterTeleportsToTheClickedPlayer() {
		Player p = join("Admin", "uac.admin");
		Player other = join("Alex");
		other.teleport(new Location(world, 30, 70, -4));
		Bukkit.dispatchCommand(p, "uac gui");
		click(p, 2);
		click(p, 34);
		// Slot 1 shows Alex. Clicking it is cancelled, moves the admin to Alex's position and
		// closes the menu.
		assertEquals("§dAlex", name(p, 1));
		assertTrue(click(p, 1).isCancelled());
		assertEquals(30, p.getLocation().getX());
		assertEquals(70, p.getLocation().getY());
		assertNull(title(p));
	}

	@Test
	void performanceShowsRamAndTps() {
		Player p = gui("Admin", "uac.admin");
		click(p, 3);
		// The TPS item is read after 20 ticks; at 20 TPS its lore is "20.0" and its durability 5.
		tick(20);
		assertEquals("§dBenutztes RAM", name(p, 28));
		assertTrue(lore(p, 30, 0).endsWith(" §7MB RAM"));
		assertEquals("§d§l20.0 §7", lore(p, 32, 0));
		assertEquals(5, p.getOpenInventory().getItem(32).getDurability());
		assertStopsRefreshingOnClose(p, 32);
	}

	static void assertStopsRefreshingOnClose(Player p, int slot) {
		// The open inventory is captured before closing, then the slot is blanked and 20 ticks
		// pass. A refresh task still running would fill the slot again.
		Inventory menu = p.getOpenInventory();
		p.closeInventory();
		menu.setItem(slot, null);
		tick(20);
		assertNull(menu.getItem(slot));
	}

	@Test
	void anticheatResetAsksAndRestoresTheDefaults() throws Exception {
		Player p = gui("Admin", "uac.admin");
		click(p, 8);
		// Without a database, slot 30 reports "Nicht verbunden" and closes the menu.
		click(p, 30);
		assertTrue(heard(p.messages, "Verbindung fehlgeschlagen§8: §dNicht verbunden"));
		assertFalse(heard(p.messages, "Verbindung erfolgreich"));
		assertNull(title(p));

		Bukkit.dispatchCommand(p, "uac gui");
		click(p, 8);
		// Slot 28 asks for confirmation, and slot 33 cancels and closes. Slot 29 restores the
		// defaults, so checks.fly is true again, and the console warns about the token.
		click(p, 28);
		assertEquals(MENU + "BESTÄTIGEN", title(p));
		click(p, 33);
		assertNull(title(p));

		set("checks.fly", "false");
		Bukkit.dispatchCommand(p, "uac gui");
		click(p, 8);
		click(p, 28);
		console().clear();
		click(p, 29);
		assertEquals("true", config("checks.fly"));
		assertTrue(heard(console(), "Du hast keinen Token angegeben, oder"));
	}

	@Test
	void informationNamesTheDeveloper() {
		Player p = gui("Admin", "uac.admin");
		click(p, 6);
		assertEquals("§dEntwickler", name(p, 28));
		assertEquals("§dTwitter", name(p, 30));
	}

	Player developer() throws Exception {
		// Restarts the plugin, opens the developer menu as DevExample and waits 20 ticks so the
		// menu shows its values.
		start();
		Player dev = gui("DevExample", "uac.admin", "uac.bypass");
		click(dev, 4);
		tick(20);
		return dev;
	}

	@Test
	void developerMenuShowsLiveValuesAndControlsTheServer() throws Exception {
		set("token", "abc");
		Player dev = developer();
		Player other = join("Alex");
		assertEquals("§d§l20.0 §7", lore(dev, 27, 0));
		assertEquals("§7§nabc", lore(dev, 30, 1));
		assertStopsRefreshingOnClose(dev, 27);
		Bukkit.dispatchCommand(dev, "uac gui");
		click(dev, 4);
		tick(20);
		// Slot 33 kicks Alex. Once slot 39 sets the token to none, a click on 33 is no longer
		// cancelled, and the same holds after slot 35. Slot 32 stops the server.
		click(dev, 33);
		assertFalse(Bukkit.getOnlinePlayers().contains(other));

		Bukkit.dispatchCommand(dev, "uac gui");
		click(dev, 4);
		tick(20);
		click(dev, 39);
		assertEquals("none", config("token"));
		assertTrue(heard(dev.messages, "Der Token wurde entfernt."));
		assertFalse(click(dev, 33).isCancelled());

		dev = developer();
		click(dev, 35);
		assertFalse(click(dev, 33).isCancelled());

		dev = developer();
		click(dev, 32);
		assertFalse(Bukkit.isRunning());
	}
}
