/*
 * Builds a three-row chest menu of partner entries and opens it for the player given to the
 * constructor. openGUI fills the middle row through createItem and createSkull, then opens the
 * inventory. The player is kept in a static field, so openGUI always shows the menu to whichever
 * player the most recent constructor call stored.
 */
package apply.studio.uac.gui;

import apply.studio.uac.UAC;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class gPartner {

    private static Player player;

    public static final String GUI_NAME = "§5§lUAC §8| §dPARTNER";

    public gPartner(final Player player){
        gPartner.player = player;
    }
    public void openGUI(){
        // 9 * 3 gives 27 slots, so slots 10 to 16 lie in the middle row; slot 15 stays empty
        // between the entries and the question-mark skull.
        Inventory i = Bukkit.createInventory(null, 9 * 3, GUI_NAME);
        UAC.data.readData();


        i.setItem(10, createItem(Material.EMERALD, 1, "§d§lPARTNERSERVER.EXAMPLE", "§7Partner seit§8: §7§n08/11/19", 0));
        i.setItem(11, createItem(Material.EMERALD, 1, "§d§lEXAMPLEMOD", "§7Partner seit§8: §7§n08/11/19", 0));
        i.setItem(12, createItem(Material.BARRIER, 1, "§d§l-/-", "§7Partner seit§8: §7§n00/00/00", 0));
        i.setItem(13, createItem(Material.BARRIER, 1, "§d§l-/-", "§7Partner seit§8: §7§n00/00/00", 0));
        i.setItem(14, createItem(Material.BARRIER, 1, "§d§l-/-", "§7Partner seit§8: §7§n00/00/00", 0));
        i.setItem(16, createSkull("MHF_question", "§d§lDEIN SERVER?", "§7Werde ganz einfach Partner!"));

        player.openInventory(i);
    }

    /**
     * Each '#' in lore starts a new lore line, so "a#b" yields two lines. An empty lore still
     * gives one empty line, because splitting "" returns a single empty string. shortid becomes
     * the item's damage value.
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

    public static final ItemStack createSkull(final String owner, final String name, final String lore1) {
        final ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
        final SkullMeta skullMeta = (SkullMeta)skull.getItemMeta();
        skullMeta.setOwner(owner);
        final ArrayList<String> lore = new ArrayList<>();
        lore.add(lore1);
        skullMeta.setLore(lore);
        skullMeta.setDisplayName(name);
        skull.setItemMeta(skullMeta);
        return skull;
    }
}
