/*
 * Builds a six-row player-settings menu with the shared header skulls and a divider row. It adds
 * captcha and building toggles whose state is read from Data, plus buttons for kicking everyone
 * and for the teleporter. openGUI calls UAC.data.readData before it reads Data.captcha and
 * Data.canbuild. It then opens the inventory for the player stored statically by the most recent
 * constructor call.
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

public class gSpieler {

    private static Player player;

    public static final String GUI_NAME = "§5§lUAC §8| §dSPIELER SETTINGS";

    public gSpieler(final Player player){
        gSpieler.player = player;
    }
    public void openGUI(){
        Inventory i = Bukkit.createInventory(null, 9 * 6, GUI_NAME);
        UAC.data.readData();

        i.setItem(0, createSkull("SkullOwnerOne", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
        i.setItem(1, createSkull("SkullOwnerTwo", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
        i.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Entscheide ein wenig über die Speieler, verteile", "§7Kicks oder verschärfte Checks (etc.)", false));
        i.setItem(3, createSkull("SkullOwnerThree", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
        i.setItem(8, createSkull("SkullOwnerFour", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
        i.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));


        // Only a player whose name matches this literal, ignoring case, gets the skull in slot 4;
        // others see a barrier there.
        if(player.getName().equalsIgnoreCase("DevPlayer")){
            i.setItem(4, createSkull("DevPlayer", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
        }else{
            i.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
        }

        i.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        // Slot 11 sits below slot 2, this menu's own header skull, and is the only pane in the row
        // with damage value 6 rather than 7.
        i.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
        i.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));

        i.setItem(28, createItem(Material.MINECART, 1, "§dCaptcha", "§7De/Aktiviere das Captcha beim betreten des#§7Servers.", 0));
        i.setItem(29, createItem(Material.BRICK, 1, "§dBauen", "§7De/Aktiviere das Bauen für die Spieler", 0));
        // The state items in slots 37 and 38 sit directly below their buttons in slots 28 and 29.
        // Any value other than "true" in any letter case shows Deaktiviert. Data.captcha and
        // Data.canbuild must not be null, since equalsIgnoreCase is called on them.
        if(Data.captcha.equalsIgnoreCase("true")){
            // Damage 10 marks the enabled state and 1 the disabled one. The leading codes 1 and 2
            // separate the captcha and building indicators while the next code sets the visible
            // color, so all four possible names are distinct strings.
            i.setItem(37, createItem(Material.INK_SACK, 1, "§1§aAktiviert", "", 10));
        }else {
            i.setItem(37, createItem(Material.INK_SACK, 1, "§1§cDeaktiviert", "", 1));
        }
        if(Data.canbuild.equalsIgnoreCase("true")){
            i.setItem(38, createItem(Material.INK_SACK, 1, "§2§aAktiviert", "", 10));
        }else{
            i.setItem(38, createItem(Material.INK_SACK, 1, "§2§cDeaktiviert", "", 1));
        }
        i.setItem(33, createItem(Material.SLIME_BALL, 1, "§dAlle Spieler kicken", "§7Schmeiße alle Spieler vom Server!", 0));
        i.setItem(34, createItem(Material.COMPASS, 1, "§dTeleporter", "§7Öffne das GUI mit dem Teleporter für alle Spieler!", 0));


        player.openInventory(i);

    }

    /**
     * Each '#' starts a new lore line, so "a#b" becomes two lines. An empty lore, as on the panes
     * and indicators, still yields one empty line. shortid becomes the damage value.
     */
    public ItemStack createItem(Material material, int amount, String displayname, String lore, int shortid){
        ItemStack item = new ItemStack(material, amount, (short) shortid);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayname);
        ArrayList<String> lores = new ArrayList<>();
        String[] parts = lore.split("#");
        for (String lo : parts) {
            lores.add(lo);
        }
        meta.setLore(lores);
        item.setItemMeta(meta);

        return item;
    }

    /**
     * Sets owner as the head's owner and adds exactly two lore lines. active would add a level 1
     * ARROW_DAMAGE enchant with the level restriction ignored, but every call here passes false.
     */
    public static final ItemStack createSkull(final String owner, final String name, final String lore1, final String lore2, boolean active) {
        final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        final SkullMeta skullMeta = (SkullMeta)skull.getItemMeta();
        skullMeta.setOwner(owner);
        if(active){
            skullMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
        }
        final ArrayList<String> lore = new ArrayList<>();
        lore.add(lore1);
        lore.add(lore2);
        skullMeta.setLore(lore);
        skullMeta.setDisplayName(name);
        skull.setItemMeta(skullMeta);
        return skull;
    }
}
