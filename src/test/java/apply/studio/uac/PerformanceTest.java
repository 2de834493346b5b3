/*
 * Slows the server ticks to lower the TPS, then checks AntiLag, the performance menu and its
 * measures button. It also talks to the chat assistant through chat events and checks its answers
 * against the phrase lists.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import apply.studio.uac.enums.KItype;
import apply.studio.uac.gui.gPerformance;
import apply.studio.uac.performance.KIautomute;
import apply.studio.uac.performance.KIutil;
import apply.studio.uac.util.TPS;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.jupiter.api.Test;

class PerformanceTest extends ServerTest {

	@Test
	void slowTicksLowerTheTpsAndTriggerAntiLagAndTheMeasures() throws Exception {
		Player p = join("Admin", "uac.admin");
		Bukkit.dispatchCommand(p, "uac gui");
		click(p, 3);
		Block wire = world.getBlockAt(5, 65, 5);
		wire.setType(Material.REDSTONE);
		// 40 quick ticks fill the 20-sample meter with short gaps, so getTPS is capped at 20 and
		// the redstone wire is left alone.
		tick(40);
		assertEquals(20, TPS.getTPS());
		assertEquals("§d§l20.0 §7", lore(p, 32, 0));
		call(new BlockRedstoneEvent(wire));
		assertEquals(Material.REDSTONE, wire.getType());

		// Twenty ticks 100 ms apart give 19 gaps over about 1.9 s, and 19e9 ns / 1.9e9 ns is about
		// 10 TPS. At that rate the item's durability is 14 and the next redstone event turns the
		// wire into a warning sign.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			tick(1);
		}
		assertTrue(TPS.getTPS() < 16, "TPS " + TPS.getTPS());
		assertEquals(14, p.getOpenInventory().getItem(32).getDurability());
		call(new BlockRedstoneEvent(wire));
		assertEquals(Material.SIGN_POST, wire.getType());
		assertEquals("§8- §5§lUAC §8-", ((Sign) wire.getState()).getLine(0));
		assertEquals("§7ergriffen wurde!", ((Sign) wire.getState()).getLine(3));

		Entity zombie = world.spawnEntity(new Location(world, 2, 65, 2), EntityType.ZOMBIE);
		Entity villager = world.spawnEntity(new Location(world, 3, 65, 2), EntityType.VILLAGER);
		assertEquals("§dMaßnahmen einleiten", name(p, 41));
		// The measures remove the zombie and keep the villager and the player.
		click(p, 41);
		List<Entity> left = world.getEntities();
		assertFalse(left.contains(zombie));
		assertTrue(left.contains(villager) && left.contains(p));
		assertTrue(heard(p.messages, "Erledigt!"));

		Entity second = world.spawnEntity(new Location(world, 2, 65, 2), EntityType.ZOMBIE);
		// A button built the same way in slot 42 works too, so the measures are not tied to slot
		// 41.
		p.getOpenInventory().setItem(42, new gPerformance(p, uac).createItem(Material.ANVIL, 1, "§1§dMaßnahmen einleiten", "§7Leite Maßnahmen zur verbesserten#§7TPS-Verteilung ein!", 0));
		click(p, 42);
		assertFalse(world.getEntities().contains(second));
	}

	/**
	 * The assistant picks its answer from these lists, and a test accepts any entry of the right
	 * list.
	 */
	static final List<String> GREETINGS = Arrays.asList("Wie kann ich dir behilflich sein?", "Ich höre?", "Was kann ich für dich tun?", "Was gibts?", "Sag, was kann ich für dich tun?", "Kann ich dir helfen?");
	static final List<String> LISTENING = Arrays.asList("Ja was denn nun..?", "Ich höre bereits..", "Ja? Was ist denn..", "Du hast doch schonmal gefragt..", "Einmal rufen reicht auch völlig!", "Ich höre.. nach wie vor!");
	static final List<String> DONE = Arrays.asList("Schon erledigt!", "Sekunde..", "Habs!");
	static final List<String> OFFLINE = Arrays.asList("Der ist doch garnicht online!", "Dann hole ihn vorher bitte auf den Server..", "Wo ist der denn?");

	/** What the player was sent in the 10 ticks after the message, the assistant's answer among it. */
	static String say(Player p, String message) {
		p.messages.clear();
		call(new AsyncPlayerChatEvent(p, message));
		// Ten ticks pass before the messages are read, so the assistant's answer is among them.
		tick(10);
		return String.join("\n", p.messages);
	}

	static boolean oneOf(List<String> answers, String said) {
		return answers.stream().anyMatch(said::contains);
	}

	@Test
	void kisAreCreatedAndTheAssistantListensOnlyWhileOn() throws Exception {
		set("player.captcha", "false");
		// Both KIs exist after enabling, and "hey uac" gets a greeting and puts the player in
		// asked.
		assertTrue(KIutil.kis.get(KItype.ANTICRASH) != null && KIutil.kis.get(KItype.GENERAL) != null);
		Player p = join("Alex", "uac.ki");
		assertTrue(oneOf(GREETINGS, say(p, "hey uac")));
		assertTrue(KIautomute.asked.contains(p));

		set("performance.ki", "false");
		// With performance.ki off, the restart notes it on the console and nothing answers.
		start();
		assertTrue(heard(console(), "KI §dDEAKTIVIERT"));
		assertEquals("", say(join("Steve", "uac.ki"), "hey uac"));
	}

	@Test
	void assistantKicksOnlinePlayersByItsThreePhrases() throws Exception {
		set("player.captcha", "false");
		Player p = join("Alex", "uac.ki");
		Player steve = join("Steve");
		Player bob = join("Bob");
		Player eve = join("Eve");
		say(p, "hey uac");
		// Three phrasings kick a player. A reason after "für" or "wegen" becomes the kick message,
		// otherwise a default is used. Bob has already left, so the third request gets an offline
		// answer.
		assertTrue(oneOf(DONE, say(p, "kick Steve für Spam")));
		assertEquals("§dSpam", steve.kickMessage);
		assertTrue(oneOf(DONE, say(p, "kickst du bob")));
		assertEquals("§dDu wurdest gekickt!", bob.kickMessage);
		assertTrue(oneOf(OFFLINE, say(p, "kannst du Bob kicken")));
		assertTrue(oneOf(DONE, say(p, "kannst du Eve kicken wegen Werbung")));
		assertEquals("§dWerbung", eve.kickMessage);

		// Guest lacks uac.ki, so his kick request leaves Mia online.
		Player guest = join("Guest");
		Player mia = join("Mia");
		say(guest, "hey uac");
		say(guest, "kick Mia");
		assertTrue(Bukkit.getOnlinePlayers().contains(mia));
	}

	@Test
	void assistantAnswersAgainEndsAndAdmitsWhatItCannotDo() throws Exception {
		set("player.captcha", "false");
		Player p = join("Alex", "uac.ki");
		say(p, "hey uac");
		// Calling again while asked gets a listening reply. Each ending word answers "Okay.." and
		// removes the player from asked.
		assertTrue(oneOf(LISTENING, say(p, "hey UAC")));
		for (String end : new String[] {"nix", "nichts", "ned", "garned", "garnix", "garnichts"}) {
			say(p, "hey uac");
			assertTrue(say(p, end).contains("Okay.."), end);
			assertFalse(KIautomute.asked.contains(p), end);
		}
		say(p, "hey uac");
		// A request the assistant cannot handle is answered with that admission and also ends the
		// conversation.
		assertTrue(say(p, "wie wird das wetter").contains("Leider weiß ich nicht, wie ich dir dabei helfen kann!"));
		assertFalse(KIautomute.asked.contains(p));
	}
}
