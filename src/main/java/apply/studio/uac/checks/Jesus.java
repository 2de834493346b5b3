/*
 * Flags a player who stays above water without swimming: the blocks under both the start of the
 * move and the player's current location are water, the blocks at those spots are air, and he is
 * not on the ground. Players allowed to fly, riding something or in creative are skipped first. A
 * flagged move is cancelled and plays an anvil sound to him. Staff get one alert per 120 ticks via
 * PlayerUtil.detected, and the MySQL count and flag grow on each flagged move.
 */
package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Jesus implements Listener {

	private UAC main;

	public Jesus(UAC main) {
		this.main = main;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {

		Player p = e.getPlayer();

		Location from = e.getFrom();

		if (p.getAllowFlight()) {
			return;
		}

		if (p.isInsideVehicle()) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}

		// subtract changes the Location it is called on, so the block below is taken from a copy.
		Block fromb = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(from.clone().subtract(0, 1, 0));
		Block froma = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(from);

		Block tob = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(p.getLocation().subtract(0, 1, 0));
		Block toa = Bukkit.getWorld(p.getWorld().getName()).getBlockAt(p.getLocation());

		// Air at the feet with water right below means standing on the surface; a swimming player
		// has water at the feet and fails this test.
		if (!(fromb.getType().equals(Material.WATER) && tob.getType().equals(Material.WATER) && froma.getType().equals(Material.AIR)
				&& toa.getType().equals(Material.AIR) && !p.isOnGround())) {
			return;
		}

		if (Data.checkjesus.equalsIgnoreCase("true")) {

			e.setCancelled(true);

			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 6);

			if (!PlayerUtil.detected.containsKey(p)) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("uac.notify")) {
						all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(JESUS)");
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
					}
				}
				Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dJESUS");
				PlayerUtil.detected.put(p, Check.JESUS);

				Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

					@Override
					public void run() {
						PlayerUtil.detected.remove(p);

					}
				}, 120L);
			}

			MySQL.addCOUNT(p.getUniqueId());
			MySQL.addFlag(p.getUniqueId(), "JESUS");

		}

	}

}
