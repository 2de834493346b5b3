/*
 * Flags a player who places a block within 52 ms of his previous placement, and cancels that
 * placement. Unlike the break check, it has no skips for game mode, held item or block type. The
 * static last map holds each player's last placement time and is replaced on every placement while
 * the check is on, so a burst is compared pair by pair.
 */
package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class FastPlace implements Listener {

	private UAC uac;

	public FastPlace(UAC uac) {
		this.uac = uac;
	}

	public static HashMap<Player, Long> last = new HashMap<>();

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {

		Player p = e.getPlayer();

		if (Data.checkfastplace.equalsIgnoreCase("true")) {

			if (!last.containsKey(e.getPlayer())) {

				last.put(e.getPlayer(), System.currentTimeMillis());

			} else {

				// Stored minus current time: placements at 2000 and 2030 give -30, which is at
				// least -52 and is flagged; 2060 gives -60 and is not.
				long millis = last.get(p) - System.currentTimeMillis();

				last.replace(e.getPlayer(), System.currentTimeMillis());

				if (millis >= -52) {
					e.setCancelled(true);

					if (!PlayerUtil.detected.containsKey(p)) {
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (all.hasPermission("uac.notify")) {
								all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(FASTPLACE)");
								all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
							}
						}
						Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dFASTPLACE");
						PlayerUtil.detected.put(p, Check.FASTPLACE);
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								PlayerUtil.detected.remove(p);
								
							}
						}, 120L);
					}

					MySQL.addCOUNT(p.getUniqueId());
					MySQL.addFlag(p.getUniqueId(), "FASTPLACE");
				}
			}
		}

	}
}
