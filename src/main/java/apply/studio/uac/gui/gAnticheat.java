/*
 * Builds a six-row chest menu and opens it for one player. The menu has a top row of labelled head
 * items, a divider row of glass panes, and two action items in row 3. The player sits in a static
 * field set by the constructor, so the constructor must run before openGUI. openGUI calls
 * UAC.data.readData() first, then fills slots through createItem and createSkull.
 */
package apply.studio.uac.gui;

import apply.studio.uac.UAC;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class gAnticheat {

	/**
	 * Static, so all instances share it; the last constructor call decides whose inventory openGUI
	 * builds and opens.
	 */
	private static Player player;
	
	public static final String GUI_NAME = "§5§lUAC §8| §dANTICHEAT";
	
	public gAnticheat(Player player) {
		gAnticheat.player = player;
	}
	
	public void openGUI() {
		// 6*9 gives 54 slots indexed 0 to 53; slot r*9+c is row r, column c, so slot 28 is row 3,
		// column 1.
		Inventory i = Bukkit.createInventory(null, 6*9, GUI_NAME);
		
		UAC.data.readData();
		
		// Slots 0-4, 6 and 8 of the top row are filled; 5 and 7 stay empty.
		i.setItem(0, createSkull("Hack", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
		i.setItem(1, createSkull("GlobeHead", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		i.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		i.setItem(3, createSkull("GaugeHead", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
		i.setItem(8, createSkull("ShieldHead", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
		i.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));
		
		// Compared ignoring case against one hard-coded name; only that player gets the head in
		// slot 4, everyone else a barrier.
		if(player.getName().equalsIgnoreCase("DevOwner")) {
			i.setItem(4, createSkull("DevOwner", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
		} else {
			i.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
		}
		
		// Row 2 (slots 9-17) is a divider whose empty lore splits into one empty line; slot 17
		// uses damage value 6 instead of 7.
		i.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		i.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
		
		
		// The '#' in this lore gives the item two lore lines.
		i.setItem(28, createItem(Material.FLINT_AND_STEEL, 1, "§dAnticheat zurücksetzten", "§7Setze das Anticheat auf die#§7Standarteinstellungen zurück.", 0));
		i.setItem(30, createItem(Material.MINECART, 1, "§dMySQL check", "§7Überprüfe die Verbindung mit deiner Datenbank.", 0));
		
		player.openInventory(i);
		
	}
	
	/**
	 * The int is narrowed to short for the damage value, so values outside -32768..32767 wrap.
	 * Lore "a#b" becomes ["a", "b"], and String.split drops trailing empty pieces, so "a#" gives
	 * one line; a null lore throws NullPointerException.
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
	 * Damage 3 selects the player-head variant showing the owner's head. Active adds a level-1
	 * enchantment with the level limit ignored, but every call here passes false. The lore is
	 * always exactly the two given lines, with no '#' splitting.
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
