package apply.studio.uac.checks;

import apply.studio.uac.UAC;
import apply.studio.uac.util.Data;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Listener that, while the autoarmor check is on, keeps putting a renamed piece of armour into a
 * joined player's inventory slot 9 and taking it out again, as long as the slot holds nothing else.
 */
public class AutoArmor implements Listener {

	private UAC uac;
	private ItemStack item;
	private ItemMeta meta;

	public AutoArmor(UAC uac) {
		this.uac = uac;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		// Runs every 5 ticks (250 ms at 20 ticks per second), starting 5 ticks after join, until the
		// player is offline. Data.checkautoarmor is read on each run, so turning the check on or off
		// takes effect without a rejoin.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				if(!p.isOnline()) {
					cancel();
					return;
				}
				// Bounds are inclusive, so each of the seven cases 0 to 6 can come up.
				switch(getRandomNumberInRange(0, 6)) {
				case 0:
					item = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
					 meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 903);
					item.setItemMeta(meta);
					break;
				case 1:
					item = new ItemStack(Material.IRON_LEGGINGS, 1);
					meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 500);
					item.setItemMeta(meta);break;
				case 2:
					item = new ItemStack(Material.GOLD_BOOTS, 1);
					meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 752);
					item.setItemMeta(meta);break;
				case 3:
					item = new ItemStack(Material.LEATHER_HELMET, 1);
					meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 888);
					item.setItemMeta(meta);break;
				case 4:
					item = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
					meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 360);
					item.setItemMeta(meta);break;
				case 5:
					item = new ItemStack(Material.IRON_BOOTS, 1);
					meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 102);
					item.setItemMeta(meta);break;
				case 6:
					item = new ItemStack(Material.GOLD_LEGGINGS, 1);
					meta = item.getItemMeta();
					meta.setDisplayName("autoarmorcheck");
					item.setDurability((short) 430);
					item.setItemMeta(meta);break;
					
					
					
					
				}
				
				
				
				// The player's own item in slot 9 is left alone.
				ItemStack slot = p.getInventory().getItem(9);
				if(Data.checkautoarmor.equalsIgnoreCase("true") && (slot == null || slot.getType() == Material.AIR || "autoarmorcheck".equals(slot.getItemMeta().getDisplayName()))) {
				
				// Even odds each run: the item is either placed in slot 9 or the slot is emptied.
				switch(getRandomNumberInRange(0, 1)) {
				case 0:
					// In a Bukkit player inventory slots 0 to 8 are the hotbar, so 9 is the first
					// slot of the main inventory.
					p.getInventory().setItem(9, item);
					break;
				case 1:
					p.getInventory().setItem(9, null);
				break;
				}
				
				
				}
			}
		}.runTaskTimer(uac, 5, 5);
		
		
		
	}

	
	/**
	 * Returns a value from min to max inclusive, e.g. (0, 1) gives nextInt(2) + 0, so 0 or 1.
	 * Throws when min is not below max, so equal bounds are rejected.
	 */
	private int getRandomNumberInRange(int min, int max) {

		if (min >= max) {
			throw new IllegalArgumentException("max must be greater than min");
		}

		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}
	
}
