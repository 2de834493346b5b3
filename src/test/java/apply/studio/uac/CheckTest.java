/*
 * Runs each cheat check through events on a test server. Each test asserts whether the event is
 * cancelled, whether the player is put back, and whether every uac.notify holder and the console
 * got the alert. Most tests start from suspect, which joins two notified moderators before the
 * suspect Alex. flagged then compares the messages those moderators and the console received.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CheckTest extends ServerTest {

	Player mod;
	Player mod2;

	/**
	 * The moderators join first so they are online when an alert goes out; flagged reads mod and
	 * mod2, so suspect must run before flagged.
	 */
	Player suspect() {
		mod = join("Mod", "uac.notify");
		mod2 = join("Mod2", "uac.notify");
		return join("Alex");
	}

	/** Every player with uac.notify and the console were told. */
	boolean flagged(String check) {
		// The text must match the alert exactly, color codes included, and the console gets its
		// own shorter form.
		return heard(mod.messages, "§dAlex §7wird dem Hacking verdächtigt! §d§l(" + check + ")")
				&& heard(mod2.messages, "§dAlex §7wird dem Hacking verdächtigt! §d§l(" + check + ")")
				&& heard(console(), "§dAlex §8> §d" + check);
	}

	Location at(double x, double y, double z) {
		return new Location(world, x, y, z);
	}

	@Test
	void flyStopsALongMoveOffTheGround() {
		Player p = suspect();
		// Setting onGround to false makes the moves count as airborne. The rise to 65.9 passes,
		// but the jump to 67 is cancelled and the player stays at 65.9.
		p.onGround = false;
		assertFalse(p.move(at(0.5, 65.9, 0.5)).isCancelled());
		assertFalse(flagged("FLY"));
		assertTrue(p.move(at(0.5, 67, 0.5)).isCancelled());
		assertEquals(65.9, p.getLocation().getY());
		assertTrue(p.sounds.contains(Sound.ANVIL_LAND));
		assertTrue(flagged("FLY"));

		// A creative player making the same airborne move is exempt, so the move is not cancelled.
		Player creative = join("Builder");
		creative.onGround = false;
		creative.setGameMode(GameMode.CREATIVE);
		assertFalse(creative.move(at(0.5, 67, 0.5)).isCancelled());
	}

	@Test
	void speedSendsAFastMoveOnTheGroundBack() {
		Player p = suspect();
		// The steps to z 1 and 1.7 pass. The step to 2.3 is sent back, z stays 1.7, and only that
		// step raises SPEED.
		p.move(at(0.5, 65, 1));
		assertEquals(1, p.getLocation().getZ());
		p.move(at(0.5, 65.5, 1.7));
		assertEquals(1.7, p.getLocation().getZ());
		assertFalse(flagged("SPEED"));
		p.move(at(0.5, 65.5, 2.3));
		assertEquals(1.7, p.getLocation().getZ());
		assertTrue(flagged("SPEED"));
	}

	@Test
	void jesusStopsWalkingOnWater() {
		// Two water blocks at y 63 make the surface at y 64. The first move on it passes while on
		// the ground; the airborne move that follows is cancelled and x returns to 10.9.
		world.getBlockAt(10, 63, 0).setType(Material.WATER);
		world.getBlockAt(11, 63, 0).setType(Material.WATER);
		Player p = suspect();
		p.teleport(at(10.5, 64, 0.5));
		assertFalse(p.move(at(10.9, 64, 0.5)).isCancelled());
		p.onGround = false;
		assertTrue(p.move(at(11.2, 64, 0.5)).isCancelled());
		assertTrue(flagged("JESUS"));
		assertEquals(10.9, p.getLocation().getX());
	}

	EntityShootBowEvent shoot(Player p, float force) {
		return call(new EntityShootBowEvent(p, world.spawnEntity(p.getLocation(), EntityType.ARROW), force));
	}

	@Test
	void fastBowFlagsAShotRightAfterTheLastOne() throws Exception {
		Player p = suspect();
		p.getInventory().setItem(0, new ItemStack(Material.BOW, 1));
		shoot(p, 1);
		Thread.sleep(150);
		assertFalse(shoot(p, 1).isCancelled());
		assertFalse(shoot(p, 0.5F).isCancelled());
		EntityShootBowEvent fast = shoot(p, 1);
		assertTrue(fast.isCancelled());
		assertFalse(world.getEntities().contains(fast.getProjectile()));
		assertEquals(Material.DIRT, p.getItemInHand().getType());
		assertEquals("§d§lHör auf zu Hacken!", p.getItemInHand().getItemMeta().getDisplayName());
		assertTrue(flagged("FASTBOW"));
	}

	@Test
	void fastBreakCancelsABreakWithin51Ms() throws Exception {
		Player p = suspect();
		assertFalse(call(new BlockBreakEvent(world.getBlockAt(0, 64, 0), p)).isCancelled());
		Thread.sleep(60);
		assertFalse(call(new BlockBreakEvent(world.getBlockAt(1, 64, 0), p)).isCancelled());
		assertTrue(call(new BlockBreakEvent(world.getBlockAt(2, 64, 0), p)).isCancelled());
		assertTrue(flagged("FASTBREAK"));

		Player miner = join("Miner");
		ItemStack pick = new ItemStack(Material.IRON_PICKAXE, 1);
		pick.getItemMeta().addEnchant(Enchantment.DIG_SPEED, 5, true);
		miner.getInventory().setItem(0, pick);
		call(new BlockBreakEvent(world.getBlockAt(0, 64, 1), miner));
		assertFalse(call(new BlockBreakEvent(world.getBlockAt(1, 64, 1), miner)).isCancelled());
	}

	@Test
	void fastPlaceCancelsAPlaceWithin52Ms() throws Exception {
		Player p = suspect();
		// Pitch 90 looks straight down, so each placed block is in sight and only the timing is
		// under test. The third place, right after the second, is cancelled.
		p.teleport(new Location(world, 0.5, 65, 0.5, 0, 90));
		assertFalse(call(new BlockPlaceEvent(world.getBlockAt(0, 65, 1), p)).isCancelled());
		Thread.sleep(60);
		assertFalse(call(new BlockPlaceEvent(world.getBlockAt(0, 65, 2), p)).isCancelled());
		assertTrue(call(new BlockPlaceEvent(world.getBlockAt(0, 65, 3), p)).isCancelled());
		assertTrue(flagged("FASTPLACE"));
	}

	@Test
	void scaffoldWalkCancelsPlacingWithoutABlockInSight() {
		Player p = suspect();
		Player builder = join("Builder");
		// The builder looks down and may place. The suspect, without that view, places the same
		// block and is cancelled as SCAFFOLDWALK.
		builder.teleport(new Location(world, 0.5, 65, 0.5, 0, 90));
		assertFalse(call(new BlockPlaceEvent(world.getBlockAt(0, 65, 1), builder)).isCancelled());
		assertTrue(call(new BlockPlaceEvent(world.getBlockAt(0, 65, 1), p)).isCancelled());
		assertTrue(flagged("SCAFFOLDWALK"));
	}

	@Test
	void invWalkFlagsMovingWithAnInventoryOpen() {
		Player p = suspect();
		// A move with no inventory open raises nothing. Opening one sets the walk speed to 0, an
		// airborne move is still not flagged, and only the ground move is. Closing the inventory
		// restores the speed to 0.2.
		p.move(at(0.6, 65, 0.5));
		assertFalse(flagged("INVWALK"));
		p.openInventory(Bukkit.createInventory(null, 9, "Kiste"));
		assertEquals(0F, p.getWalkSpeed());
		p.onGround = false;
		p.move(at(0.6, 64.5, 0.5));
		assertFalse(flagged("INVWALK"));
		p.onGround = true;
		p.move(at(0.7, 65, 0.5));
		assertTrue(flagged("INVWALK"));
		p.closeInventory();
		assertEquals(0.2F, p.getWalkSpeed());
	}

	@Test
	void autoArmorBaitIsFlaggedWhenClicked() {
		Player p = suspect();
		// Ticks until the bait appears in slot 9, at most 400 ticks; the loop stops as soon as the
		// slot is filled.
		for (int i = 0; i < 400 && p.getInventory().getItem(9) == null; i++) {
			tick(1);
		}
		assertEquals("autoarmorcheck", p.getInventory().getItem(9).getItemMeta().getDisplayName());
		// Clicking the bait flags AUTOARMOR and empties the slot.
		call(new InventoryClickEvent(p, p.getInventory(), 9));
		assertTrue(flagged("AUTOARMOR"));
		assertEquals(Material.AIR, p.getInventory().getItem(9).getType());
	}

	@Test
	void autoArmorLeavesTheSlotOfItsOwnItemAndOfAnOfflinePlayer() {
		// Alex joins without moderators, because this test checks slot contents and not alerts.
		Player p = join("Alex");
		ItemStack own = new ItemStack(Material.BOW, 1);
		p.getInventory().setItem(9, own);
		// An item the player put in slot 9 himself is still the same object after 200 ticks.
		tick(200);
		assertSame(own, p.getInventory().getItem(9));
		// After Alex quits, slot 9 is checked on every tick for 200 ticks and must stay empty; the
		// message names the tick that failed.
		Bukkit.quit(p);
		p.getInventory().setItem(9, null);
		for (int t = 0; t < 200; t++) {
			tick(1);
			assertNull(p.getInventory().getItem(9), "tick " + t);
		}
	}

	@Test
	void autoArmorPlacesNoBaitWhileOff() throws Exception {
		set("checks.autoarmor", "false");
		// With checks.autoarmor set to false, no bait arrives within 200 ticks.
		Player p = join("Alex");
		tick(200);
		assertNull(p.getInventory().getItem(9));
	}

	EntityDamageByEntityEvent hit(Player p, double z) {
		// The zombie spawns on the given z. A z of 2.5 lies in front of the player and -1.5
		// behind, so the dot product of view and direction changes from positive to negative.
		return call(new EntityDamageByEntityEvent(p, world.spawnEntity(at(0.5, 65, z), EntityType.ZOMBIE)));
	}

	@Test
	void killAuraCancelsAHitBehindAndReportsOncePer120Ticks() {
		Player p = suspect();
		assertFalse(hit(p, 2.5).isCancelled());
		assertFalse(flagged("KILLAURA"));
		assertTrue(hit(p, -1.5).isCancelled());
		assertTrue(p.sounds.contains(Sound.ANVIL_LAND));
		assertTrue(flagged("KILLAURA"));

		mod.messages.clear();
		tick(119);
		assertTrue(hit(p, -1.5).isCancelled());
		assertFalse(flagged("KILLAURA"));
		tick(1);
		hit(p, -1.5);
		assertTrue(flagged("KILLAURA"));
	}

	@Test
	void killAuraIsQuietWhileOff() throws Exception {
		set("checks.killaura", "false");
		Player p = suspect();
		assertFalse(hit(p, -1.5).isCancelled());
		assertFalse(flagged("KILLAURA"));
	}
}
