/*
 * Drives UAC's player listeners and commands through joins, quits, dispatched commands, called
 * events and scheduler ticks. Each test checks the messages, walk speeds, visibility, cancellation
 * and freeze flag that result. Every test starts from the fresh server and default config that
 * ServerTest builds, and outcomes are read only after enough ticks for scheduled tasks to run.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class PlayerTest extends ServerTest {

	@Test
	void joinAnnouncesTheDeveloperAndKeepsFakeLeftPlayersHidden() throws Exception {
		set("player.captcha", "false");
		Player admin = join("Admin", "uac.admin");
		// The admin hides before the others join, so a later joiner must also be kept from seeing
		// the admin.
		Bukkit.dispatchCommand(admin, "uac fakeleave");
		Player p = join("Alex");
		join("DevAccount");
		assertTrue(heard(p.messages, "Der §dUAC §7Entwickler hat den Server betreten!"));
		tick(30);
		assertFalse(p.canSee(admin));
		assertTrue(admin.canSee(p));

		// Once p is offline, a fakejoin must leave its view as it was, so it still cannot see the
		// admin.
		Bukkit.quit(p);
		Bukkit.dispatchCommand(admin, "uac fakejoin");
		tick(30);
		assertFalse(p.canSee(admin), "an offline player's view is left alone");
	}

	@Test
	void freezeHoldsPlayersWithoutBypass() throws Exception {
		Player admin = join("Admin", "uac.bypass");
		Player p = join("Alex");
		// Both confirm the captcha first, so a walk speed of 0 below can come only from the
		// freeze.
		Bukkit.dispatchCommand(admin, "uac captcha");
		Bukkit.dispatchCommand(p, "uac captcha");
		UAC.freeze = true;
		tick(30);
		// Speed is checked on each of 60 ticks, so a restore between ticks would be caught;
		// uac.bypass keeps the admin at the default 0.2.
		for (int t = 0; t < 60; t++) {
			assertEquals(0F, p.getWalkSpeed(), "tick " + t);
			tick(1);
		}
		assertEquals(0.2F, admin.getWalkSpeed());
		UAC.freeze = false;
		tick(30);
		assertEquals(0.2F, p.getWalkSpeed());
	}

	@Test
	void captchaPromptsEveryFiveSecondsUntilConfirmed() {
		Player p = join("Alex");
		Player q = join("Steve");
		assertEquals(0F, p.getWalkSpeed());
		tick(20);
		String prompt = "Wenn du kein Bot bist, tippe in den Chat §d/uac captcha§7.";
		assertEquals(1, p.messages.stream().filter(m -> m.contains(prompt)).count());
		assertEquals(1, q.messages.stream().filter(m -> m.contains(prompt)).count());
		// Ticks 21 to 119 bring no second prompt and the 120th does: 100 ticks, or five seconds at
		// 20 ticks per second, after the count at tick 20.
		for (int t = 0; t < 99; t++) {
			tick(1);
			assertEquals(0F, p.getWalkSpeed(), "tick " + t);
		}
		assertEquals(1, p.messages.stream().filter(m -> m.contains(prompt)).count());
		tick(1);
		assertEquals(2, p.messages.stream().filter(m -> m.contains(prompt)).count());
		Bukkit.dispatchCommand(p, "uac captcha");
		tick(20);
		assertEquals(0.2F, p.getWalkSpeed());
	}

	@Test
	void quitIsBroadcast() {
		Player p = join("Alex");
		Bukkit.quit(join("Steve"));
		assertFalse(heard(p.messages, "Entwickler"));
		Bukkit.quit(join("DevAccount"));
		assertTrue(heard(p.messages, "Der §dUAC §7Entwickler hat den Server verlassen!"));
	}

	@Test
	void chatIsCancelledInTheCaptchaAndForBlacklistedWords() throws Exception {
		Player p = join("Alex");
		// Chat is cancelled while the captcha is open; after confirming, only blacklisted text is.
		assertTrue(call(new AsyncPlayerChatEvent(p, "hallo")).isCancelled());
		Bukkit.dispatchCommand(p, "uac captcha");
		assertFalse(call(new AsyncPlayerChatEvent(p, "hallo")).isCancelled());
		// ".net" is in the default blacklist, so this is cancelled and the warning sent.
		assertTrue(call(new AsyncPlayerChatEvent(p, "komm auf server.net")).isCancelled());
		assertTrue(heard(p.messages, "§dBitte achte auf deine Wortwahl!"));

		set("player.wordblacklist", "wichser,,arsch");
		assertFalse(call(new AsyncPlayerChatEvent(p, "hallo")).isCancelled());
		assertTrue(call(new AsyncPlayerChatEvent(p, "du arsch")).isCancelled());
	}

	@Test
	void buildingIsCancelledWhileNotAllowed() throws Exception {
		Player p = join("Alex");
		// Pitch 90 looks straight down; (1, 64, 0) is part of the dirt floor and (1, 65, 0) the
		// air above it.
		p.teleport(new Location(world, 0.5, 65, 0.5, 0, 90));
		assertFalse(call(new BlockPlaceEvent(world.getBlockAt(1, 65, 0), p)).isCancelled());
		set("player.canbuild", "false");
		assertTrue(call(new BlockBreakEvent(world.getBlockAt(1, 64, 0), p)).isCancelled());
		assertTrue(heard(p.messages, "§dDas abbauen/bauen ist deaktiviert!"));
		// Clearing the messages shows that the place event sends the warning again by itself.
		p.messages.clear();
		assertTrue(call(new BlockPlaceEvent(world.getBlockAt(2, 65, 0), p)).isCancelled());
		assertTrue(heard(p.messages, "§dDas abbauen/bauen ist deaktiviert!"));
	}

	@Test
	void teleporterCompassAndFreezeSkull() {
		Player admin = join("Admin", "uac.admin");
		Bukkit.dispatchCommand(admin, "uac fakeleave");
		// Relies on fakeleave leaving the teleporter item in hotbar slot 0 and the freeze toggle
		// in slot 1.
		call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_AIR, admin.getInventory().getItem(0)));
		assertEquals("§5§lUAC §8| §dTELEPORTER", title(admin));
		call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_BLOCK, admin.getInventory().getItem(1)));
		assertTrue(UAC.freeze);
		// Only right clicks toggle the freeze: a left click leaves it on, and the next right click
		// turns it off.
		call(new PlayerInteractEvent(admin, Action.LEFT_CLICK_AIR, admin.getInventory().getItem(1)));
		assertTrue(UAC.freeze);
		call(new PlayerInteractEvent(admin, Action.RIGHT_CLICK_AIR, admin.getInventory().getItem(1)));
		assertFalse(UAC.freeze);
		assertTrue(heard(admin.messages, "Alle Spieler sind nun nicht mehr §dgefreezed§7."));
	}
}
