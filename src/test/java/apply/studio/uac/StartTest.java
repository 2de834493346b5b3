/*
 * Checks what enabling writes and refuses, and what a reload does to online players.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import apply.studio.uac.mysql.MySQLFile;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

	@Test
	void enableWritesTheDefaultsAndRefusesTheLicence() {
		// The defaults reach config.yml even though the licence check then leaves the plugin
		// disabled.
		assertEquals("none", config("token"));
		assertEquals("true", config("checks.killaura"));
		assertEquals("hurensohn,arschloch,wichser,.net,.de,.eu,.tk,.ml", config("player.wordblacklist"));
		assertTrue(MySQLFile.getFile().isFile());
		assertTrue(heard(console(), "Du hast keinen Token angegeben, oder"));
		assertFalse(heard(console(), "Licensetoken"));
		assertFalse(uac.isEnabled());
		// Neither the default token nor another string passes, with the update server answering
		// 404 on every licence path.
		assertFalse(UAC.hasLizenz("none"));
		assertFalse(UAC.hasLizenz("okay"));
	}

	@Test
	void disableKicksEveryPlayerWithTheReloadMessage() {
		Player p = join("Alex");
		// Clearing the console leaves only messages from the reload, which disables and then
		// re-enables each plugin.
		console().clear();
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "rl");
		assertTrue(heard(console(), "Plugin§8: §dDeaktiviert"));
		assertFalse(Bukkit.getOnlinePlayers().contains(p));
		assertTrue(p.kickMessage.contains("Der Server wurde neu geladen oder gestoppt!"));
	}
}
