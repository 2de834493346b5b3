/*
 * Runs on each block placement and cancels it when the target-block lookup or the held item is
 * null, but only if `Data.checkscaffoldwalk` is "true". Players holding uac.notify and the console
 * are alerted at most once per 120-tick window, which `PlayerUtil.detected` tracks. Every hit
 * still adds a count and a SCAFFOLDWALK flag in MySQL.
 */
package apply.studio.uac.checks;

import java.util.Set;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class ScaffoldWalk implements Listener {
	private UAC uac;
	public ScaffoldWalk(UAC uac) {
		this.uac = uac;
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		final Player p = e.getPlayer();
		// Casting null to `Set<Material>` selects the material-set overload of `getTargetBlock`. A
		// null set treats only air as transparent, and 2 is the longest distance searched.
		Block b = p.getTargetBlock((Set<Material>) null, 2);
		if(b == null || p.getItemInHand() == null) {
			if(Data.checkscaffoldwalk.equalsIgnoreCase("true")) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 6);
				// The `detected` map only throttles alerts. While the player is in it, further
				// hits are still cancelled and logged to MySQL but send no messages.
				if(!PlayerUtil.detected.containsKey(p)) {
					for(Player all : Bukkit.getOnlinePlayers())
						if(all.hasPermission("uac.notify")) {
							all.sendMessage(UAC.getPrefix()+"§d"+p.getName()+" §7wird dem Hacking verdächtigt! §d§l(SCAFFOLDWALK)");
							all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
						}
					Bukkit.getConsoleSender().sendMessage(UAC.getPrefix()+"§d"+p.getName()+" §8> §dSCAFFOLDWALK");
					
					PlayerUtil.detected.put(p, Check.SCAFFOLD);
					// 120 ticks is six seconds at the normal 20 ticks per second. After that the
					// entry is removed and the next hit alerts again.
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						public void run() {
							PlayerUtil.detected.remove(p);
						}
					},120L);
				}
				MySQL.addCOUNT(p.getUniqueId());
				MySQL.addFlag(p.getUniqueId(), "SCAFFOLDWALK");
				return;
			}
			return;
		}
	}
	
}
