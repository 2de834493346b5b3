/*
 * Flags a player who moves more than 0.98 blocks in one move event while airborne, not falling and
 * with air above his head, and pulls him back to where the move started. Moves from a sponge, in
 * creative, in a vehicle or with flight allowed are ignored, as are players hit by an entity in
 * the last 80 ticks, who are tracked in hit. The inside list makes only the first flagged move in
 * a row cancel the event; later ones are undone by the teleport alone. Staff hear of it at most
 * once per 120 ticks through PlayerUtil.detected.
 */
package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Fly implements Listener {

	private UAC main;

	public Fly(UAC main) {
		this.main = main;
	}

	/**
	 * Players whose flagged move was cancelled; removal 40 ticks later is scheduled only together
	 * with a staff alert.
	 */
	private ArrayList<Player> inside = new ArrayList<>();
	private ArrayList<Player> hit = new ArrayList<>();

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();

		Location to = e.getTo();
		Location from = e.getFrom();

		double distance = to.toVector().distance(from.toVector());

		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.SPONGE)) {
			return;
		}

		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}

		if (p.getVehicle() != null) {
			return;
		}

		if (p.getAllowFlight()) {
			return;
		}

		if (!(p.getFallDistance() == 0 && p.getLocation().getBlock().getRelative(BlockFace.UP).getType().equals(Material.AIR) && !hit.contains(p) && distance > 0.98)) {
			return;
		}

		if (p.isOnGround()) {
			return;
		}

		if (Data.checkfly.equalsIgnoreCase("true")) {

			if (!inside.contains(p)) {

				e.setCancelled(true);
				inside.add(p);

			}

			p.teleport(e.getFrom());

			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 6);

			if (!PlayerUtil.detected.containsKey(p)) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("uac.notify")) {
						all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(FLY)");
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
					}
				}
				Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dFLY");
				PlayerUtil.detected.put(p, Check.FLY);
				Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

					@Override
					public void run() {
						PlayerUtil.detected.remove(p);
					}
				}, 120L);

				Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

					@Override
					public void run() {

						inside.remove(p);
					}
				}, 40L);
			}

			MySQL.addCOUNT(p.getUniqueId());
			MySQL.addFlag(p.getUniqueId(), "FLY");
		}
	}

	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {

			Player p = (Player) e.getEntity();

			// The delayed hit.clear() empties the whole list, so 80 ticks after any hit every
			// listed player becomes checkable again, not just this one.
			hit.add(p);

			Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

				@Override
				public void run() {
					hit.clear();
				}
			}, 80L);
		}

	}

}
