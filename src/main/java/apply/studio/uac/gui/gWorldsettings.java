/*
 * Builds and shows a 54-slot chest menu of player-head and item buttons for the player handed to
 * the constructor. The constructor stores that player in a static field, so openGUI acts on the
 * player from the most recent construction. createItem and createSkull only build item stacks and
 * never touch the inventory.
 */
package apply.studio.uac.gui;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class gWorldsettings {

	/**
	 * Static, so every instance shares it: constructing a second menu before the first calls
	 * openGUI switches the player the first one fills and opens for.
	 */
	private static Player p;

	public static final String GUI_NAME = "§5§lUAC §8| §dWELT SETTINGS";

	public gWorldsettings(Player p) {
		gWorldsettings.p = p;
	}

	public void openGUI() {
		// The 54 slots form six rows of nine. Slots 0 to 8 hold the top row of buttons and 9 to 17
		// the divider row, and slots 5 and 7 stay empty.
		Inventory inv = Bukkit.createInventory(null, 54, GUI_NAME);

		inv.setItem(0, createSkull("Hack", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
		inv.setItem(1, createSkull("HeadUserA", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inv.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inv.setItem(3, createSkull("HeadUserB", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
		inv.setItem(8, createSkull("HeadUserC", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
		inv.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));
		// Only a player whose name equals this one string, ignoring case, gets the head in slot 4;
		// every other player sees a barrier item in the same slot.
		if(p.getName().equalsIgnoreCase("SampleDev")) {
			inv.setItem(4, createSkull("SampleDev", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
		}else {
			inv.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
		}


		// Every divider pane has the same name and durability value except slot 10, which passes a
		// different durability.
		inv.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
		inv.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inv.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));

		// Slots 28 and 37 sit in the same column one row apart (28 = 3*9+1, 37 = 4*9+1), as do 30
		// and 39 below.
		inv.setItem(28, createItem(Material.WATCH, 1, "§dTag machen", "§7Mache Tag auf der Welt auf der#§7du dich befindest!", 0));
		inv.setItem(37, createItem(Material.WATCH, 1, "§dNacht machen", "§7Mache Nacht auf der Welt auf der#§7du dich befindest!", 0));

		inv.setItem(30, createItem(Material.WATER_BUCKET, 1, "§dRegnen lassen", "§7Lasse aus auf der Welt, auf#§7der du dich befindest, regnen!", 0));
		inv.setItem(39, createItem(Material.BUCKET, 1, "§dRegen entfernen", "§7Entferne das ganze Unwetter auf der Welt#§7auf der du dich befindest!", 0));



		p.openInventory(inv);

	}


	/**
	 * An empty lore string still yields one lore line, because splitting "" on '#' returns a
	 * single empty string.
	 */
	public ItemStack createItem(Material mat, int amount, String displayname, String lore,int shortid) {
		ItemStack item = new ItemStack(mat, amount, (short) shortid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);
		ArrayList<String> lores = new ArrayList<String>();
		// '#' separates the lore lines
		for(String lo :lore.split("#")) {
			lores.add(lo);
		}
		meta.setLore(lores);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Always sets exactly two lore lines; when active is true it adds an enchantment with the
	 * level restriction ignored.
	 */
	public final static ItemStack createSkull(String owner,String name,  String lore1, String lore2, boolean active) {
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
