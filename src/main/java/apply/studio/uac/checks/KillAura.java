package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

/**
 * Flags a player who hits an entity behind him: aura clients hit all around them.
 */
public class KillAura implements Listener {

	private UAC main;

	public KillAura(UAC main) {
		this.main = main;
	}

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {

		if (!(e.getDamager() instanceof Player)) {
			return;
		}

		Player p = (Player) e.getDamager();

		// Creative mode is exempt.
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}

		Vector view = p.getLocation().getDirection();
		Vector toEntity = e.getEntity().getLocation().toVector().subtract(p.getLocation().toVector());

		// A negative dot product means an angle of over 90 degrees between the view and the
		// direction to the entity, so the entity is behind the player.
		if (view.dot(toEntity) >= 0) {
			return;
		}

		if (Data.checkkillaura.equalsIgnoreCase("true")) {

			e.setCancelled(true);

			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 6);

			if (!PlayerUtil.detected.containsKey(p)) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("uac.notify")) {
						all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(KILLAURA)");
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
					}
				}
				Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dKILLAURA");
				PlayerUtil.detected.put(p, Check.KILLAURA);

				// Alerts for this player are held back for 120 ticks (6 s).
				Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

					@Override
					public void run() {
						PlayerUtil.detected.remove(p);
					}
				}, 120L);
			}

			MySQL.addCOUNT(p.getUniqueId());
			MySQL.addFlag(p.getUniqueId(), "KILLAURA");
		}
	}
}
