/*
 * Builds and opens a 54-slot chest menu for one player. It shows a fixed top row of section
 * skulls, glass panes in slots 9 to 17, and four skulls in the fourth row. The constructor stores
 * the player in a static field that openGUI later reads, so the constructor must run first.
 * createItem and createSkull turn a material or skin owner plus text into a display item, which
 * openGUI places by slot index.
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

public class gInformation {

	/**
	 * Static, so it is shared by every instance; openGUI opens the menu for whichever player was
	 * passed to the most recent constructor call.
	 */
	private static Player player;
	
	public gInformation(Player player) {
		gInformation.player = player;
	}
	
	public static final String GUI_NAME = "§5§lUAC §8| §dINFORMATIONEN";
	
	public void openGUI() {
		// A null holder and size 54 give six rows of nine slots, numbered 0 to 53 row by row.
		Inventory inventory = Bukkit.createInventory(null, 54, GUI_NAME);
		
		UAC.data.readData();
		
		inventory.setItem(0, createSkull("SkinUserD", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
		inventory.setItem(1, createSkull("SkinUserA", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inventory.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Entscheide ein wenig über die Speieler, verteile", "§7Kicks oder verschärfte Checks (etc.)", false));
		inventory.setItem(3, createSkull("SkinUserB", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
		inventory.setItem(8, createSkull("SkinUserC", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
		inventory.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));
		
		// A case-insensitive match against one fixed name decides slot 4: that player sees a head
		// item, and everyone else sees a barrier with a notice in its lore.
		if(player.getName().equalsIgnoreCase("DevExample")) {
			inventory.setItem(4, createSkull("DevExample", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
		}else{
			inventory.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
		}
		
		// Slots 9 to 17 fill the whole second row (9 + 8 = 17); the empty lore here still yields
		// one blank lore line, because createItem in this class keeps the single empty part.
		inventory.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
		inventory.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		
		inventory.setItem(28, createSkull("DevExample", "§dEntwickler", "§7Der Entwickler von UAC ist:", "§7§nDevExample", false));
		inventory.setItem(30, createSkull("MHF_Twitter", "§dTwitter", "§7Das Twitter von UAC ist:", "§7§n@SampleHandle", false));
		inventory.setItem(32, createSkull("MHF_Instagram", "§dInstagram", "§7Das Instagram von UAC ist:", "§7§n@SampleHandle", false));
		inventory.setItem(34, createSkull("", "", "", "", false));
		
		player.openInventory(inventory);
	}
	
	/**
	 * The shortid argument becomes the stack's damage value through the three-argument ItemStack
	 * constructor.
	 */
	public ItemStack createItem(Material material, int amount, String displayname, String lore, int shortid) {
		ItemStack item = new ItemStack(material, amount, (short) shortid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);

		// '#' separates the lore lines
		ArrayList<String> lores = new ArrayList<>();
		// split drops trailing empty pieces, so "a#b#" gives two lines, while "" gives one empty
		// string and therefore one blank lore line.
		String[] parts = lore.split("#");
		for(String lo : parts) {
			lores.add(lo);
		}
		meta.setLore(lores);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Always builds a single item whose lore is exactly the two given strings, even when they are
	 * empty; every call in this class passes active as false, so no enchantment is added.
	 */
	public static final ItemStack createSkull(String owner, String name, String lore1, String lore2, boolean active) {
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		skullMeta.setOwner(owner);
		if(active) {
			skullMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
		}
		ArrayList<String> lore = new ArrayList<String>();
        lore.add(lore1);
        lore.add(lore2);
        skullMeta.setLore(lore);
		skullMeta.setDisplayName(name);
		skull.setItemMeta(skullMeta);

		return skull;
	}
	
}
