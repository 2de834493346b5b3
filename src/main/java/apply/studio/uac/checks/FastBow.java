/*
 * Watches bow shots and flags a player whose full-force shot comes within 100 ms of his last
 * recorded full-force shot. Per-player times live in the static lastbow map, where 0 means no shot
 * is recorded, so a first shot, or the first one after a flag, only sets the time. A flagged shot
 * is cancelled, its arrow removed and the held item turned to dirt. Staff with uac.notify and the
 * console are told at most once per 120 ticks through PlayerUtil.detected, while the MySQL count
 * and flag are added on every flagged shot.
 */
package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Flags a player who looses a full-force bow shot within 100 ms of his last full-force shot.
 */
public class FastBow implements Listener {

	private static HashMap<Player, Long> lastbow = new HashMap<>();

	private UAC main;

	public FastBow(UAC main) {
		this.main = main;
	}

	@EventHandler
	public void onShot(EntityShootBowEvent e) {

		if (!(e.getEntity() instanceof Player)) {
			return;
		}

		Player p = (Player) e.getEntity();

		if (!lastbow.containsKey(p)) {
			lastbow.put(p, 0L);
		}

		// Only full-force shots are timed; weaker ones neither compare nor update the stored time.
		if (e.getForce() != 1.0) {
			return;
		}

		if (lastbow.get(p) == 0L) {

			lastbow.put(p, System.currentTimeMillis());

			return;

		}

		if (Data.checkfastbow.equalsIgnoreCase("true")) {
			// For example, a stored time of 1000 and a shot at 1080 give 80 ms, which is at most
			// 100, so the shot is flagged.
			if (System.currentTimeMillis() - lastbow.get(p) <= 100) {

				ItemMeta m = p.getItemInHand().getItemMeta();
				m.setDisplayName("§d§lHör auf zu Hacken!");

				e.getProjectile().remove();
				e.setCancelled(true);
				p.getItemInHand().setType(Material.DIRT);
				p.getItemInHand().setItemMeta(m);

				lastbow.put(p, 0L);
				if (!PlayerUtil.detected.containsKey(p)) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("uac.notify")) {
							all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(FASTBOW)");
							all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
						}
					}
					Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dFASTBOW");
					PlayerUtil.detected.put(p, Check.FASTBOW);

					Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

						@Override
						public void run() {
							PlayerUtil.detected.remove(p);
						}
					}, 120L);
				}

				MySQL.addCOUNT(p.getUniqueId());
				MySQL.addFlag(p.getUniqueId(), "FASTBOW");
			} else {
				// A shot that is not flagged becomes the time the next one is compared with.
				lastbow.put(p, System.currentTimeMillis());
			}
		}
	}
}
