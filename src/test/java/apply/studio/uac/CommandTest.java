/*
 * Dispatches the plugin's commands as players with and without permissions. It checks the
 * messages, inventory, flight, visibility and menus each command leaves behind.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import apply.studio.uac.listener.JoinListener;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {

	@Test
	void uacShowsTheAdminOverviewOrTheShortHelp() {
		// Only a uac.admin holder gets the list that names fakeleave; other players get the short
		// help that names partner.
		Player admin = join("Admin", "uac.admin");
		Player p = join("Alex");
		Bukkit.dispatchCommand(admin, "uac");
		Bukkit.dispatchCommand(p, "uac");
		assertTrue(heard(admin.messages, "/uac fakeleave"));
		assertTrue(heard(p.messages, "/uac partner"));
		assertFalse(heard(p.messages, "/uac fakeleave"));
	}

	@Test
	void captchaConfirmsOnlyAPlayerInTheCaptcha() {
		Player p = join("Alex");
		// The first call confirms Alex, who is in the captcha after joining, and removes him from
		// inCaptcha. A second call answers that nothing needs confirming.
		Bukkit.dispatchCommand(p, "uac captcha");
		assertTrue(heard(p.messages, "Deine Identität wurde bestätigt."));
		assertFalse(JoinListener.inCaptcha.contains(p));
		Bukkit.dispatchCommand(p, "uac captcha");
		assertTrue(heard(p.messages, "Deine Identität muss nicht bestätigt werden."));
	}

	@Test
	void fakeleaveAndFakejoin() {
		Player admin = join("Admin", "uac.admin");
		Player other = join("Alex");
		// The bow in slot 5 shows whether fakeleave swaps the inventory for staff tools and
		// fakejoin gives it back. A fakejoin before any fakeleave is refused.
		admin.getInventory().setItem(5, new ItemStack(Material.BOW, 1));
		Bukkit.dispatchCommand(admin, "uac fakejoin");
		assertTrue(heard(admin.messages, "Du hast den Server nicht §dfake §7verlassen."));

		// Fakeleave sends the others a plain "left the game" line, hides the admin, gives him the
		// compass and freeze tools and turns on flight. A second fakeleave is refused.
		Bukkit.dispatchCommand(admin, "uac fakeleave");
		assertTrue(heard(other.messages, "§eAdmin left the game"));
		assertFalse(other.canSee(admin));
		assertEquals(Material.COMPASS, admin.getInventory().getItem(0).getType());
		assertEquals("§dFreeze §7§l(RECHTSKLICK)", admin.getInventory().getItem(1).getItemMeta().getDisplayName());
		assertEquals(null, admin.getInventory().getItem(5));
		assertTrue(admin.getAllowFlight() && admin.isFlying());
		Bukkit.dispatchCommand(admin, "uac fakeleave");
		assertTrue(heard(admin.messages, "bereits §dfake §7verlassen"));

		// Fakejoin reverses each of these: a join line, visibility, the bow back in slot 5, and
		// flight off.
		Bukkit.dispatchCommand(admin, "uac fakejoin");
		assertTrue(heard(other.messages, "§eAdmin joined the game"));
		assertTrue(other.canSee(admin));
		assertEquals(Material.BOW, admin.getInventory().getItem(5).getType());
		assertFalse(admin.getAllowFlight() || admin.isFlying());
	}

	@Test
	void partnerMenuCancelsClicks() {
		Player admin = join("Admin", "uac.admin");
		Bukkit.dispatchCommand(admin, "uac partner");
		assertEquals("§5§lUAC §8| §dPARTNER", title(admin));
		assertTrue(click(admin, 10).isCancelled());
	}

	@Test
	void guiOpensTheGeneralSettings() {
		Player admin = join("Admin", "uac.admin");
		Bukkit.dispatchCommand(admin, "uac gui");
		assertEquals("§5§lUAC §8| §dGENERAL SETTINGS", title(admin));
	}

	@Test
	void versionComparesWithTheUpdateServer() throws Exception {
		// VERSION holds what the update server answers. A string that differs marks 1.0.0 ALPHA as
		// outdated; one equal to UAC.version shows only the newest version.
		Files.write(VERSION.toPath(), "1.0.2 BETA".getBytes("UTF-8"));
		Player admin = join("Admin", "uac.admin", "uac.version");
		Bukkit.dispatchCommand(admin, "uac version");
		assertTrue(heard(admin.messages, "Es ist eine neue Version von §dUAC §7auf dem Markt!"));
		assertTrue(heard(admin.messages, "1.0.0 ALPHA §8§l(OUTDATED)"));
		assertTrue(heard(admin.messages, "§dNeuste Version§8: §71.0.2 BETA"));

		Files.write(VERSION.toPath(), UAC.version.getBytes("UTF-8"));
		Player current = join("Current", "uac.admin", "uac.version");
		Bukkit.dispatchCommand(current, "uac version");
		assertFalse(heard(current.messages, "neue Version"));
		assertFalse(heard(current.messages, "OUTDATED"));
		assertTrue(heard(current.messages, "§dNeuste Version§8: §71.0.0 ALPHA"));
	}

	@Test
	void kiListsTheOnlineKis() {
		// A uac.ki holder gets one line for each KI type; Alex, without that permission, gets the
		// credit line instead.
		Player admin = join("Admin", "uac.ki");
		Player p = join("Alex");
		Bukkit.dispatchCommand(admin, "ki");
		Bukkit.dispatchCommand(p, "ki");
		assertTrue(heard(admin.messages, "§7ANTICRASH §8| §d"));
		assertTrue(heard(admin.messages, "§7GENERAL §8| §d"));
		assertTrue(heard(p.messages, "§dUAC KI §7made by"));
	}

	@Test
	void pingReadsTheServersHandle() throws Exception {
		CraftPlayer p = join("Alex");
		// The ping is set on the server-side player handle, which the command reads.
		p.getHandle().ping = 42;
		Bukkit.dispatchCommand(p, "ping");
		assertTrue(heard(p.messages, "Dein Ping zum Netzwerk§8: §d42ms"));

		set("command.ping", "false");
		start();
		p = join("Alex");
		Bukkit.dispatchCommand(p, "ping");
		assertFalse(heard(p.messages, "Dein Ping"));
	}
}
