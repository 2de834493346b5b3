/*
 * Builds the first page of a settings menu, with the same header row and separator row as the
 * other menus. Seven check items sit in slots 28 to 34, and under each one a dye item in slots 37
 * to 43 shows whether the matching Data flag is on. A paper in slot 45 offers the way to the
 * second page. The constructor stores the player in a static field that openGUI reads, and openGUI
 * calls UAC.data.readData before testing the flags.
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

public class gMain {

	/**
	 * Shared static field; a later constructor call replaces the player that any instance's
	 * openGUI opens the menu for.
	 */
	private static Player player;
	
	public gMain(Player player) {
		gMain.player = player;
	}
	
	public static final String GUI_NAME = "§5§lUAC §8| §dGENERAL SETTINGS";
	
	public void openGUI() {
		Inventory inventory = Bukkit.createInventory(null, 54, GUI_NAME);
		
		// Runs before the Data flag checks further down, so whatever it loads is what the status
		// row reflects.
		UAC.data.readData();
		
		inventory.setItem(0, createSkull("SkinUserD", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
		inventory.setItem(1, createSkull("SkinUserA", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inventory.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
		inventory.setItem(3, createSkull("SkinUserB", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
		inventory.setItem(8, createSkull("SkinUserC", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
		inventory.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));
		
		if(player.getName().equalsIgnoreCase("DevExample")) {
			inventory.setItem(4, createSkull("DevExample", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
		}else{
			inventory.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
		}
		
		// With an empty lore string, createItem in this class adds no lore lines, unlike the
		// version in gInformation.
		inventory.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
		inventory.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		inventory.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
		
		// Each check item sits nine slots above its status item, so slot 28 pairs with 37 and slot
		// 34 with 43.
		inventory.setItem(28, createItem(Material.FEATHER, 1, "§dFlug-Check", "§7De/Aktiviere das Flaggen beim Fly-Detect.", 0));
		inventory.setItem(29, createItem(Material.IRON_SWORD, 1, "§dKillAura-Check", "§7De/Aktiviere das Kicken beim Killaura-Detect.", 0));
		inventory.setItem(30, createItem(Material.BOW, 1, "§dFastBow-Check", "§7De/Aktiviere das Flaggen beim FastBow-Detect.", 0));
		inventory.setItem(31, createItem(Material.POTION, 1, "§dSpeed-Check", "§7De/Aktiviere das Flaggen beim Speed-Detect.", 0));
		inventory.setItem(32, createItem(Material.WATER_LILY, 1, "§dJesus-Check", "§7De/Aktiviere das Flaggen beim Jesus-Detect.", 0));
		inventory.setItem(33, createItem(Material.SANDSTONE, 1, "§dScaffoldwalk-Check", "§7De/Aktiviere das Flaggen beim Scaffoldwalk-Detect.", 0));
		inventory.setItem(34, createItem(Material.COMMAND, 1, "§dAntilag", "§7De/Aktiviere das Antilag beim CPU verlust.", 0));
		
		// Slot 45 is the first slot of the last row, since 45 / 9 = 5.
		inventory.setItem(45, createItem(Material.PAPER, 1, "§d>>", "§7Wechsele zur zweiten Seite!", 0));
		
		// Flags are stored as strings, and only a case-insensitive "true" counts as on. "TRUE"
		// shows Aktiviert with data value 10, while "yes" or "false" fall to the Deaktiviert item
		// with data value 1.
		if(Data.checkfly.equalsIgnoreCase("true")) {
			// The first colour code differs per column, from §1 for slot 37 up to §7 for slot 43,
			// giving each status item a distinct display name; the following §a or §c is the
			// colour actually shown, because a later colour code replaces an earlier one.
			inventory.setItem(37, createItem(Material.INK_SACK, 1, "§1§aAktiviert", "", 10));
		}else{
			inventory.setItem(37, createItem(Material.INK_SACK, 1, "§1§cDeaktiviert", "", 1));
		}
		
		if(Data.checkkillaura.equalsIgnoreCase("true")) {
			inventory.setItem(38, createItem(Material.INK_SACK, 1, "§2§aAktiviert", "", 10));
		}else{
			inventory.setItem(38, createItem(Material.INK_SACK, 1, "§2§cDeaktiviert", "", 1));
		}
		
		if(Data.checkfastbow.equalsIgnoreCase("true")) {
			inventory.setItem(39, createItem(Material.INK_SACK, 1, "§3§aAktiviert", "", 10));
		}else{
			inventory.setItem(39, createItem(Material.INK_SACK, 1, "§3§cDeaktiviert", "", 1));
		}
		
		if(Data.checkspeed.equalsIgnoreCase("true")) {
			inventory.setItem(40, createItem(Material.INK_SACK, 1, "§4§aAktiviert", "", 10));
		}else{
			inventory.setItem(40, createItem(Material.INK_SACK, 1, "§4§cDeaktiviert", "", 1));
		}
		
		if(Data.checkjesus.equalsIgnoreCase("true")) {
			inventory.setItem(41, createItem(Material.INK_SACK, 1, "§5§aAktiviert", "", 10));
		}else{
			inventory.setItem(41, createItem(Material.INK_SACK, 1, "§5§cDeaktiviert", "", 1));
		}
		
		if(Data.checkscaffoldwalk.equalsIgnoreCase("true")) {
			inventory.setItem(42, createItem(Material.INK_SACK, 1, "§6§aAktiviert", "", 10));
		}else{
			inventory.setItem(42, createItem(Material.INK_SACK, 1, "§6§cDeaktiviert", "", 1));
		}
		
		if(Data.antilag.equalsIgnoreCase("true")) {
			inventory.setItem(43, createItem(Material.INK_SACK, 1, "§7§aAktiviert", "", 10));
		}else{
			inventory.setItem(43, createItem(Material.INK_SACK, 1, "§7§cDeaktiviert", "", 1));
		}
		
		player.openInventory(inventory);
	}
	
	/**
	 * Static here, so it can be called without an instance; shortid becomes the item's damage
	 * value.
	 */
	public static ItemStack createItem(Material material, int amount, String displayname, String lore, int shortid) {
		ItemStack item = new ItemStack(material, amount, (short) shortid);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayname);

		// '#' separates the lore lines; an empty lore gives no lines
		ArrayList<String> lores = new ArrayList<>();
		// Trace "a#b": parts is {"a","b"} and both are added. For "", split yields {""}, but the
		// isEmpty test on the whole lore string skips it, leaving an empty lore list.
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
	 * Produces one player head with exactly two lore lines; all calls in this class pass active as
	 * false, so the enchantment branch does not run here.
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
