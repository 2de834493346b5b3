/*
 * Flags a survival player who breaks a block within 51 ms of his previous break, and cancels that
 * break. While the check is on, the static last map keeps each player's last break time and is
 * updated on every break, flagged or not. Creative players, tools with the dig speed enchantment
 * and TNT are skipped first, so those breaks leave the stored time as it is. Staff alerts go out
 * at most once per 120 ticks per player via PlayerUtil.detected; the MySQL count and flag grow on
 * each flagged break.
 */
package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class FastBreak implements Listener {

	private UAC uac;

	public FastBreak(UAC uac) {
		this.uac = uac;
	}

	public static HashMap<Player, Long> last = new HashMap<>();

	@EventHandler
	public void onBreak(BlockBreakEvent e) {

		Player p = e.getPlayer();

		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}

		// an empty hand has no item meta
		if (p.getItemInHand().getItemMeta() != null && p.getItemInHand().getItemMeta().hasEnchant(Enchantment.DIG_SPEED)) {
			return;
		}

		if (e.getBlock().getType().equals(Material.TNT)) {
			return;
		}

		if (Data.checkfastbreak.equalsIgnoreCase("true")) {

			if (!last.containsKey(e.getPlayer())) {

				last.put(e.getPlayer(), System.currentTimeMillis());

			} else {

				// millis is the elapsed time with its sign flipped: last 1000 and now 1040 give
				// -40, which is at least -51 and so is flagged.
				long millis = last.get(p) - System.currentTimeMillis();

				last.replace(e.getPlayer(), System.currentTimeMillis());

				if (millis >= -51) {
					e.setCancelled(true);

					if (!PlayerUtil.detected.containsKey(p)) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.hasPermission("uac.notify")) {
								all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(FASTBREAK)");
								all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
							}
						}
						Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dFASTBREAK");
						PlayerUtil.detected.put(p, Check.FASTBREAK);
						
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								PlayerUtil.detected.remove(p);
								
							}
						}, 120L);
					}

					MySQL.addCOUNT(p.getUniqueId());
					MySQL.addFlag(p.getUniqueId(), "FASTBREAK");
				}
			}
		}

	}
}
