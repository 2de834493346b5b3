/*
 * Builds a six-row menu of memory and TPS readouts and keeps them current while it is open.
 * openGUI places the header skulls, a divider row and the first memory items. It then schedules a
 * repeating task that recolors and rewrites the readouts, and opens the inventory for the player
 * stored by the constructor. The task and the menu share the inventory reference and the ramColor
 * and tpsColor fields, and the task stops itself once nobody is viewing the inventory.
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

public class gPerformance {

    /**
     * player and uac are static, so every instance uses the values from the most recent
     * constructor call; uac is the plugin passed to the scheduler.
     */
    private static Player player;
    private static UAC uac;

    public static final String GUI_NAME = "§5§lUAC §8| §dPERFORMANCE";

    public gPerformance(final Player player, UAC uac){
        gPerformance.player = player;
        gPerformance.uac = uac;
    }
    /**
     * Damage values for the status panes: ramColor follows the memory percentage and tpsColor
     * follows the TPS. Both start at 5 and are rewritten on every task run.
     */
    int ramColor = 5;
    int tpsColor = 5;
    public void openGUI(){
        Inventory i = Bukkit.createInventory(null, 9 * 6, GUI_NAME);

        i.setItem(0, createSkull("SkullOwnerOne", "§dGenerelle Einstellungen", "§7Stelle ein paar Einstellungen zum Plugin", "§7oder über den Server ein (etc.)", false));
        i.setItem(1, createSkull("SkullOwnerTwo", "§dWelt Einstellungen", "§7Stelle ein paar Einstellungen über die Welt", "§7ein, sowie das Wetter (etc.)", false));
        i.setItem(2, createSkull("Steve", "§dSpieler Einstellungen", "§7Entscheide ein wenig über die Speieler, verteile", "§7Kicks oder verschärfte Checks (etc.)", false));
        i.setItem(3, createSkull("SkullOwnerThree", "§dPerformanceüberwachung", "§7Überwache die Sever RAM auslastung und passe", "§7gegebenenfalls etwas an", false));
        i.setItem(8, createSkull("SkullOwnerFour", "§dAnticheat", "§7Stelle das Anticheat ein oder setze es möglicherweise", "§7auch zurück!", false));
        i.setItem(6, createSkull("MHF_Question", "§dInformation", "§7Sehe zusätzliche Informationen zum AntiCheat.", "§7auch zurück!", false));


        // Only a player whose name equals this literal, ignoring case, gets the skull in slot 4;
        // everyone else sees a barrier there.
        if(player.getName().equalsIgnoreCase("DevPlayer")){
            i.setItem(4, createSkull("DevPlayer", "§dEntwicklerinformationen", "§7Siehe die Einstellungen ein,", "§7welche für den Entwickler sind.", false));
        }else{
            i.setItem(4, createItem(Material.BARRIER, 1, "§dEntwicklerinformationen", "§7Du bist nicht der Entwickler!", 0));
        }

        i.setItem(9, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(10, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(11, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        // Slot 12 sits directly below slot 3, the performance header skull, and is the only pane
        // in this row with damage value 6 instead of 7.
        i.setItem(12, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 6));
        i.setItem(13, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(14, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(15, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(16, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));
        i.setItem(17, createItem(Material.STAINED_GLASS_PANE, 1, "§8-/-", "", 7));


        //RAM-Ansicht!

        i.setItem(28, createItem(Material.BOOK, 1, "§dBenutztes RAM", "§d§l" + Performance.getUsedMemory() + " §7MB RAM", 0));
        // Slots 28 to 30 are filled once here so they show before the task's first run; the task
        // then rewrites the same three slots on every run.
        i.setItem(29, createItem(Material.BUCKET, 1, "§dFreies RAM", "§d§l" + Performance.getFreeMemory() + " §7MB RAM", 0));
        i.setItem(30, createItem(Material.COMMAND_MINECART, 1, "§dRAM zur verfügung", "§d§l" + Performance.getMaxMemory() + " §7MB RAM", 0));


        //Andere Ansicht!


        // Refreshes the readouts once per second while the menu is open.
        new BukkitRunnable() {

            @Override
            public void run() {
                // runTaskTimer below waits 20 ticks before the first run and then repeats every 20
                // ticks. Once the last viewer closes the menu, the next run cancels the task and
                // returns before touching any slot.
                if(i.getViewers().isEmpty()){
                    cancel();
                    return;
                }
                // Bands are 0–30 → 5, 31–70 → 4 and 71–100 → 14. A percentage that falls in none
                // of them leaves ramColor at its previous value.
                if(Performance.getMemoryInPercent() <= 30){
                    ramColor = 5;
                }else if(Performance.getMemoryInPercent() <= 70 && Performance.getMemoryInPercent() >= 31){
                    ramColor = 4;
                }else if(Performance.getMemoryInPercent() <= 100 && Performance.getMemoryInPercent() >= 71){
                    ramColor = 14;
                }

                // Bands are 18 and up → 5, 12–17 → 4 and 0–11 → 14. If the TPS is fractional, a
                // value such as 17.5 matches none of them, so tpsColor keeps its previous value.
                if(TPS.getTPS() >= 18){
                    tpsColor = 5;
                }else if(TPS.getTPS() >= 12 && TPS.getTPS() <= 17){
                    tpsColor = 4;
                }else if(TPS.getTPS() >= 0 && TPS.getTPS() <= 11){
                    tpsColor = 14;
                }

                // The anvils in slots 41 and 42 are only ever placed, never removed. Once a
                // reading has driven a color to 14, the anvil stays until the menu closes, even if
                // the value recovers.
                if(tpsColor == 14){
                    i.setItem(41, createItem(Material.ANVIL, 1, "§dMaßnahmen einleiten", "§7Leite Maßnahmen zur verbesserten#§7TPS-Verteilung ein!", 0));
                }
                if(ramColor == 14){
                    // The extra leading code makes this name a different string from the slot 41
                    // anvil's name, while the following code sets the same visible color.
                    i.setItem(42, createItem(Material.ANVIL, 1, "§1§dMaßnahmen einleiten", "§7Leite Maßnahmen zur verbesserten#§7Ramverteilung ein!", 0));
                }
                // The '#' splits the lore into the value line and a second line. The pane's damage
                // value is the tpsColor just chosen, so the pane changes with the band.
                i.setItem(32, createItem(Material.STAINED_GLASS_PANE, 1, "§dTPS", "§d§l" + TPS.getTPS() + " §7#§7sind auf dem Server!", tpsColor));
                i.setItem(33, createItem(Material.STAINED_GLASS_PANE, 1, "§dRAM in Prozent", "§d§l" + Performance.getMemoryInPercent() + " §7%#§7werden verwendet!", ramColor));


                i.setItem(28, createItem(Material.BOOK, 1, "§dBenutztes RAM", "§d§l" + Performance.getUsedMemory() + " §7MB RAM", 0));
                i.setItem(29, createItem(Material.BUCKET, 1, "§dFreies RAM", "§d§l" + Performance.getFreeMemory() + " §7MB RAM", 0));
                i.setItem(30, createItem(Material.COMMAND_MINECART, 1, "§dRAM zur verfügung", "§d§l" + Performance.getMaxMemory() + " §7MB RAM", 0));

            }
        }.runTaskTimer(uac, 1*20, 1*20);

        player.openInventory(i);

    }

    /**
     * Splits lore on '#' into lines, so the empty lore of the divider panes gives one empty line;
     * shortid becomes the damage value.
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
     * Builds a head item whose owner is set to owner, with exactly two lore lines. active would
     * add a level 1 ARROW_DAMAGE enchant with the level restriction ignored, but every call in
     * this file passes false.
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
