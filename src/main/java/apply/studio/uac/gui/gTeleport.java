/*
 * Fills a six-row menu with one head per online player, including the viewer, in the order
 * Bukkit.getOnlinePlayers returns them. It then opens the menu for the player stored statically by
 * the most recent constructor call.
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

public class gTeleport {

    private static Player player;

    public static final String GUI_NAME = "§5§lUAC §8| §dTELEPORTER";

    public gTeleport(final Player player){
        gTeleport.player = player;
    }
    public void openGUI(){
        Inventory i = Bukkit.createInventory(null, 9 * 6, GUI_NAME);

        int slot = 0;

        for(Player all : Bukkit.getOnlinePlayers()){
            // stop once every slot of the inventory is filled
            if(slot >= i.getSize()){
                break;
            }
            // The head's owner and its display name both come from the player's name, and slot n
            // holds the (n+1)-th player returned.
            i.setItem(slot, createSkull(all.getName(), "§d" + all.getName(), "§7Zum teleportieren einfach auf", "§7den Kopf klicken.", false));
            slot++;
        }

        player.openInventory(i);

    }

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
     * active would add a level 1 ARROW_DAMAGE enchant with the level restriction ignored; the only
     * call here passes false.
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
