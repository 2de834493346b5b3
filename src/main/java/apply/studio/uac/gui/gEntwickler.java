/*
 * Builds the developer chest menu for one player. It also schedules a repeating task that every 20
 * ticks rewrites the lower rows: TPS and RAM panes coloured by band, the token, and action items.
 * Player and plugin live in static fields set by the constructor, which must run before openGUI,
 * and the task is scheduled under that plugin. The colour fields are instance state that the task
 * writes and keeps between runs. The task cancels itself on the first run that finds no viewers.
 */
package apply.studio.uac.gui;

import apply.studio.uac.UAC;
import apply.studio.uac.util.Performance;
import apply.studio.uac.util.TPS;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Developer menu: besides the shared rows it shows live TPS and RAM panes plus token and server
 * actions, refreshed by a repeating task while the menu is open.
 */
public class gEntwickler {

	/**
	 * Static, so each constructor call replaces the player for every instance.
	 */
	private static Player player;
	
	/**
	 * The plugin passed to runTaskTimer; it is also replaced by each construction.
	 */
	private static UAC uac;
	
	public static final String GUI_NAME = "§5§lUAC §8| §dENTWICKLER";
	
	public gEntwickler(Player player, UAC uac) {
		gEntwickler.player = player;
		gEntwickler.uac = uac;
	}
	
	// glass pane colours for the RAM and TPS indicators
	int ramColor = 5;
	/**
	 * These are fields rather than locals because the anonymous task assigns them, which a
	 * captured local cannot allow, and they must keep their last band between runs.
	 */
	int tpsColor = 5;
	
	public void openGUI() {
		Inventory i = Bukkit.createInventory(null, 6*9, GUI_NAME);
		
		UAC.data.readData();
		
		i.setItem(0, createSkull("Hack", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
		i.setItem(1, createSkull("GlobeHead", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		i.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Entscheide ein wenig über die Speieler, verteile", "§7Kicks oder verschärfte Checks (etc.)", false));
		i.setItem(3, createSkull("GaugeHead", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
		i.setItem(8, createSkull("ShieldHead", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
		i.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));
		
		// Slot 4 shows the head only when the player name matches the hard-coded one, ignoring
		// case.
		if(player.getName().equalsIgnoreCase("DevOwner")) {
			i.setItem(4, createSkull("DevOwner", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
		} else {
			i.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
		}
		
		i.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		// Here the centre divider slot 13 gets damage value 6 instead of 7.
		i.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
		i.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		
		// refreshes the live values once per second while the menu is open
		new BukkitRunnable() {
			
			@Override
			public void run() {
				// Without this check the timer would keep rewriting the inventory every second
				// after the player closed it; each openGUI call starts its own task.
				if(i.getViewers().isEmpty()) {
					cancel();
					return;
				}
				// Bands: 0-30 gives 5, 31-70 gives 4, 71-100 gives 14. A value matching none
				// leaves ramColor unchanged.
				if(Performance.getMemoryInPercent() <= 30) {
					ramColor = 5;
				} else if(Performance.getMemoryInPercent() <= 70 && Performance.getMemoryInPercent() >= 31) {
					// Example: 50 fails <= 30 and then passes 31..70, so ramColor becomes 4. Each
					// getMemoryInPercent call is a separate read, so the branches may test
					// different values.
					ramColor = 4;
				} else if(Performance.getMemoryInPercent() <= 100 && Performance.getMemoryInPercent() >= 71) {
					ramColor = 14;
				}
				
				// Bands: 18 and up gives 5, 12-17 gives 4, 0-11 gives 14. Any other value keeps
				// the previous tpsColor.
				if(TPS.getTPS() >= 18) {
					tpsColor = 5;
				} else if(TPS.getTPS() >= 12 && TPS.getTPS() <= 17) {
					// Example: 15 fails >= 18 and lands in 12..17, giving 4.
					tpsColor = 4;
				} else if(TPS.getTPS() >= 0 && TPS.getTPS() <= 11) {
					tpsColor = 14;
				}
				
				// The lore splits at '#' into the value line and a text line. This getTPS read is
				// separate from the ones that chose tpsColor, so the number shown can disagree
				// with the pane's band.
				i.setItem(27, createItem(Material.STAINED_GLASS_PANE, 1, "§dTPS", "§d§l"+TPS.getTPS()+" §7#§7sind auf dem Server!", tpsColor));
				
				// The first lore line is the percentage followed by '%', e.g. "50 %", again from a
				// fresh read.
				i.setItem(28, createItem(Material.STAINED_GLASS_PANE, 1, "§dRAM in Prozent", "§d§l"+Performance.getMemoryInPercent()+" §7%#§7werden verwendet!", ramColor));
				
				// UAC.token is read anew on every run, so a changed token shows on the next
				// refresh.
				i.setItem(30, createItem(Material.TRIPWIRE_HOOK, 1, "§dToken", "§7Der Lizenztoken lautet:#§7§n"+UAC.token, 0));
				
				// These action items have fixed content, yet every run recreates them and
				// overwrites their slots.
				i.setItem(32, createItem(Material.INK_SACK, 1, "§dServer Stoppen", "§7Stoppe den Server", 1));
				
				i.setItem(33, createItem(Material.SLIME_BALL, 1, "§dAlle Spieler kicken", "§7Schmeiße alle Spieler vom Server", 0));
				
				i.setItem(35, createItem(Material.REDSTONE, 1, "§dPlugin deaktivieren", "§7Deaktiviere das AntiCheat", 0));
				
				
				i.setItem(39, createItem(Material.INK_SACK, 1, "§dLizenztoken entfernen", "§7Entferne den Lizenztoken#§7dieses Servers!", 1));
				
			}
		}.runTaskTimer(uac, 20, 20);
		
		// The menu opens right after scheduling, but the task first runs 20 ticks later, so slots
		// 27-39 stay empty for about a second.
		player.openInventory(i);
		
	}
	
	/**
	 * The same lore rule applies: '#' splits lines and trailing empty pieces vanish. shortid is
	 * narrowed to short and used as the damage value, which sets the pane variant for the
	 * indicators.
	 */
	public ItemStack createItem(Material material, int amount, String displayname, String lore, int shortid) {
		ItemStack item = new ItemStack(material, amount, (short) shortid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		
		ArrayList<String> lores = new ArrayList<>();
		
		// '#' separates the lore lines
		String[] parts =	lore.split("#");
		
		for(String lo : parts) {
			lores.add(lo);
		}
		
		meta.setLore(lores);
		item.setItemMeta(meta);
		
		return item;
	}
	
	/**
	 * Damage 3 makes a head of the owner; every call passes false for active, so no enchantment is
	 * added.
	 */
	public final static ItemStack createSkull(String owner, String name, String lore1, String lore2, boolean active) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner(owner);
		if(active) {
			skullMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		}
		ArrayList<String> lore = new ArrayList<>();
		lore.add(lore1);
		lore.add(lore2);
		skullMeta.setLore(lore);
		skullMeta.setDisplayName(name);
		skull.setItemMeta(skullMeta);
		
		return skull;
	}
}
