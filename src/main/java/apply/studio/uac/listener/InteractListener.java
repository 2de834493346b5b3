/*
 * Turns right-clicks with a named item into staff actions: one display name opens a teleport GUI
 * for the clicker, the other flips the global UAC.freeze flag, which the repeating tasks in
 * JoinListener read to set walk speeds.
 */
package apply.studio.uac.listener;

import apply.studio.uac.UAC;
import apply.studio.uac.gui.gTeleport;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class InteractListener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();
		ItemStack i = e.getItem();
		// Each guard returns early for an empty hand, an item without meta or a meta without a
		// display name, so only named items reach the case-ignoring name comparison.
		if(i == null){
			return;
		}
		if(i.getItemMeta() == null){
			return;
		}
		if(i.getItemMeta().getDisplayName() == null){
			return;
		}
		String in = i.getItemMeta().getDisplayName();
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			if(in.equalsIgnoreCase("§dTeleporter §7§l(RECHTSKLICK)")){
				gTeleport gt = new gTeleport(p);
				gt.openGUI();
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3, 2);
			}else if(in.equalsIgnoreCase("§dFreeze §7§l(RECHTSKLICK)")){
				if(UAC.freeze == false){
					UAC.freeze = true;
					p.sendMessage(UAC.getPrefix() + "Alle Spieler sind nun §dgefreezed§7.");
					p.playSound(p.getLocation(), Sound.GLASS, 3, 2);
				}else{
					UAC.freeze = false;
					p.sendMessage(UAC.getPrefix() + "Alle Spieler sind nun nicht mehr §dgefreezed§7.");
					p.playSound(p.getLocation(), Sound.GLASS, 3, 2);
				}
			}
		}
	}
	
}
