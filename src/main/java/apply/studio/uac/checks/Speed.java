/*
 * Checks each move event and sends the player back when one step covers at least 0.58 blocks. A
 * step is only flagged if it is level or downward, the player is on ground with zero fall
 * distance, and there are non-air blocks under both the current and the previous position.
 * Exemptions are checked first and return early. Alerts go out once per 120 ticks through
 * `PlayerUtil.detected`, while MySQL gets a count and a SPEED flag on every hit.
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
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Speed implements Listener {
	private UAC main;
	public Speed(UAC main) {
		this.main = main;
	}
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		final Player p = e.getPlayer();
		Location to = e.getTo();
		Location from = e.getFrom();
		// Straight-line distance including height. For example, (0,64,0) to (0.5,64,0.4) gives
		// sqrt(0.25+0.16) ≈ 0.64, which is above the 0.58 limit.
		final double distance = to.toVector().distance(from.toVector());
		if (p.getLocation().getBlock().getRelative(BlockFace.DOWN).getType()
				.equals(Material.SPONGE))
			return;
		if (p.getGameMode().equals(GameMode.CREATIVE))
			return;
		if (p.getVehicle() != null)
			return;
		if (p.getEntityId() == 100)
			return;
		if (p.getAllowFlight())
			return;
		// Any upward step returns here, so jumps and climbing are never measured.
		if (from.getY() < to.getY())
			return;
		// The block below both positions must be non-air and fall distance must be zero. This
		// keeps players walking off an edge or dropping down from being flagged. The check also
		// has to be enabled in `Data`.
		if (p.isOnGround() && distance >= 0.58
				&& !Bukkit.getWorld(p.getWorld().getName())
						.getBlockAt(p.getLocation().subtract(0.0, 1.0, 0.0))
						.getType().equals(Material.AIR)
				&& p.getFallDistance() == 0
				&& !Bukkit.getWorld(p.getWorld().getName())
				.getBlockAt(from.clone().subtract(0.0, 1.0, 0.0)).getType().equals(Material.AIR)
				&& Data.checkspeed.equalsIgnoreCase("true")) {
			// Teleporting to `from` undoes the whole step before the alert logic runs.
			p.teleport(from);
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 6);
			if (!PlayerUtil.detected.containsKey(p)) {
				for (Player all : Bukkit.getOnlinePlayers())
					if (all.hasPermission("uac.notify")) {
						all.sendMessage(UAC.getPrefix() + "§d" + p.getName()
								+ " §7wird dem Hacking verdächtigt! §d§l(SPEED)");
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
					}
				Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName()
						+ " §8> §dSPEED");
				PlayerUtil.detected.put(p, Check.SPEED);
				
				Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
					public void run() {
						PlayerUtil.detected.remove(p);
					}
				},120L);
			}
			MySQL.addCOUNT(p.getUniqueId());
			MySQL.addFlag(p.getUniqueId(), "SPEED");
			return;
		}
	}
}
