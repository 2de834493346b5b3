/*
 * Flags a player who moves on the ground while an inventory is open. Opening an inventory adds the
 * player to ininv and sets his walk speed to 0; closing removes him and sets it to 0.2, so any
 * grounded move in between counts. Each such move adds to the MySQL count and flag, while the
 * staff alert and the anvil sound come at most once per 120 ticks through PlayerUtil.detected.
 */
package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class InvWalk implements Listener {

	private UAC main;

	public InvWalk(UAC main) {
		this.main = main;
	}

	private ArrayList<Player> ininv = new ArrayList<>();

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (Data.checkinvwalk.equalsIgnoreCase("true")) {

			Player p = e.getPlayer();

			// A move while listed counts only on the ground: a falling or knocked-back player moves
			// without walking.
			if (ininv.contains(p) && p.isOnGround()) {

				if (!PlayerUtil.detected.containsKey(p)) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						if (all.hasPermission("uac.notify")) {
							all.sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(INVWALK)");
							all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
						}
					}
					Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§d" + p.getName() + " §8> §dINVWALK");
					PlayerUtil.detected.put(p, Check.INVWALK);
					p.playSound(p.getLocation(), Sound.ANVIL_LAND, 6, 6);
					Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {

						@Override
						public void run() {
							PlayerUtil.detected.remove(p);
						}
					}, 120L);
				}

				MySQL.addCOUNT(p.getUniqueId());
				MySQL.addFlag(p.getUniqueId(), "INVWALK");

			}

		}
	}

	@EventHandler
	public void onOpen(InventoryOpenEvent e) {
		// The player stays listed until a close event. With a walk speed of 0, ordinary walking
		// yields no movement, which is why a grounded move while listed is treated as suspect.
		ininv.add((Player) e.getPlayer());

		Player p = (Player) e.getPlayer();

		p.setWalkSpeed(0F);

	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		ininv.remove(e.getPlayer());
		Player p = (Player) e.getPlayer();

		p.setWalkSpeed(0.2F);
	}

}
