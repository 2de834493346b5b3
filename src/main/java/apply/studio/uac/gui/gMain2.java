/*
 * Builds the second page of the settings menu, with the same header and separator rows as the
 * first page. Slots 28 to 32 and 34 hold six check items, and slots 37 to 41 and 43 show the
 * matching Data flag as an on or off dye; slots 33 and 42 are left empty. A paper in slot 45 leads
 * back to the first page. The player comes from a static field set by the constructor, and
 * readData runs before the flags are tested.
 */
package apply.studio.uac.gui;

import apply.studio.uac.UAC;
import apply.studio.uac.util.Data;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class gMain2 {

	/**
	 * One static field shared by all instances: openGUI targets the player from the latest
	 * constructor call.
	 */
	private static Player player;
	
	public gMain2(Player player) {
		gMain2.player = player;
	}
	
	/**
	 * Differs from the first page's title only by the trailing " 2".
	 */
	public static final String GUI_NAME = "§5§lUAC §8| §dGENERAL SETTINGS 2";
	
	public void openGUI() {
		Inventory inventory = Bukkit.createInventory(null, 54, GUI_NAME);
		
		// Must stay ahead of the flag checks below, since the status row is built from Data's
		// fields as they stand when those checks run.
		UAC.data.readData();
		
		inventory.setItem(0, createSkull("SkinUserD", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
		inventory.setItem(1, createSkull("SkinUserA", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inventory.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inventory.setItem(3, createSkull("SkinUserB", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
		inventory.setItem(8, createSkull("SkinUserC", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
		inventory.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));
		
		// Only the one fixed name, compared ignoring case, gets a head in slot 4; any other player
		// gets a barrier.
		if(player.getName().equalsIgnoreCase("DevExample")) {
			inventory.setItem(4, createSkull("DevExample", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
		}else{
			inventory.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
		}
		
		inventory.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
		inventory.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		
		// As on the first page, the check item at slot n has its status at n + 9, for example 30
		// and 39.
		inventory.setItem(28, createItem(Material.SANDSTONE, 1, "§dFastPlace-Check", "§7De/Aktiviere das Flaggen beim FastPlace-Detect.", 0));
		inventory.setItem(29, createItem(Material.IRON_PICKAXE, 1, "§dFastBreak-Check", "§7De/Aktiviere das Kicken beim FastBreak-Detect.", 0));
		inventory.setItem(30, createItem(Material.BEACON, 1, "§dTower-Check", "§7De/Aktiviere das Flaggen beim Tower-Detect.", 0));
		inventory.setItem(31, createItem(Material.CHAINMAIL_BOOTS, 1, "§dInvWalk-Check", "§7De/Aktiviere das Flaggen beim InvWalk-Detect.", 0));
		inventory.setItem(32, createItem(Material.CHAINMAIL_CHESTPLATE, 1, "§dAutoArmor-Check", "§7De/Aktiviere das Flaggen beim AutoArmor-Detect.", 0));
		// Slot 33 stays empty here, so this item at 34 pairs with status slot 43, and 42 remains
		// empty.
		inventory.setItem(34, createItem(Material.COMMAND, 1, "§dKI", "§7De/Aktiviere die Chat-KI.", 0));
		
		inventory.setItem(45, createItem(Material.PAPER, 1, "§d<<", "§7Wechsele zur ersten Seite!", 0));
		
		// Any value other than a case-insensitive "true" shows as Deaktiviert, so "True" is on
		// while "1" is off.
		if(Data.checkfastplace.equalsIgnoreCase("true")) {
			// The §1 to §7 prefix follows the column (37 to 43), so display names differ per slot;
			// §6 is not used on this page because slot 42 has no item.
			inventory.setItem(37, createItem(Material.INK_SACK, 1, "§1§aAktiviert", "", 10));
		}else{
			inventory.setItem(37, createItem(Material.INK_SACK, 1, "§1§cDeaktiviert", "", 1));
		}
		
		if(Data.checkfastbreak.equalsIgnoreCase("true")) {
			inventory.setItem(38, createItem(Material.INK_SACK, 1, "§2§aAktiviert", "", 10));
		}else{
			inventory.setItem(38, createItem(Material.INK_SACK, 1, "§2§cDeaktiviert", "", 1));
		}
		
		if(Data.checktower.equalsIgnoreCase("true")) {
			inventory.setItem(39, createItem(Material.INK_SACK, 1, "§3§aAktiviert", "", 10));
		}else{
			inventory.setItem(39, createItem(Material.INK_SACK, 1, "§3§cDeaktiviert", "", 1));
		}
		
		if(Data.checkinvwalk.equalsIgnoreCase("true")) {
			inventory.setItem(40, createItem(Material.INK_SACK, 1, "§4§aAktiviert", "", 10));
		}else{
			inventory.setItem(40, createItem(Material.INK_SACK, 1, "§4§cDeaktiviert", "", 1));
		}
		
		if(Data.checkautoarmor.equalsIgnoreCase("true")) {
			inventory.setItem(41, createItem(Material.INK_SACK, 1, "§5§aAktiviert", "", 10));
		}else{
			inventory.setItem(41, createItem(Material.INK_SACK, 1, "§5§cDeaktiviert", "", 1));
		}
		
		if(Data.ki.equalsIgnoreCase("true")) {
			inventory.setItem(43, createItem(Material.INK_SACK, 1, "§7§aAktiviert", "", 10));
		}else{
			inventory.setItem(43, createItem(Material.INK_SACK, 1, "§7§cDeaktiviert", "", 1));
		}
		
		player.openInventory(inventory);
	}
	
	public static ItemStack createItem(Material material, int amount, String displayname, String lore, int shortid) {
		ItemStack item = new ItemStack(material, amount, (short) shortid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);

		// '#' separates the lore lines; an empty lore gives no lines
		ArrayList<String> lores = new ArrayList<>();
		// For "x#y#z" the loop adds three lines. For an empty lore, the isEmpty check on the full
		// string skips the single "" part, so status items and panes get no lore lines.
		String[] parts = lore.split("#");
		for(String lo : parts) {
			if(!lore.isEmpty()) {
				lores.add(lo);
			}
		}
		meta.setLore(lores);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Always one head with the two lore strings in order; active is false in every call here, so
	 * no enchantment is added.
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
