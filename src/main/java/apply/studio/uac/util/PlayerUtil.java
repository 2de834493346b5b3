/*
 * Swaps a player's inventory for two items, a compass and a head, and turns on flight, then later
 * restores the saved contents. addItemsFakeQuit stores the contents in the inventory map keyed by
 * player, and removeItemsFakeQuit reads them back, so it must be called first for that player.
 */
package apply.studio.uac.util;

import apply.studio.uac.enums.Check;
import apply.studio.uac.gui.gMain;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerUtil
{
    public static HashMap<Player, ItemStack[]> inventory = new HashMap<>();
    public static ArrayList<Player> fakeoffline = new ArrayList<>();
    public static HashMap<Player, Check> detected = new HashMap<>();

    public static void addItemsFakeQuit(Player p)
    {
        // The saved array is what gets restored later, so it must be read before the clear below.
        ItemStack[] inv = p.getInventory().getContents();
        inventory.put(p, inv);
        p.setAllowFlight(true);
        p.setFlying(true);
        p.getInventory().clear();
        p.getInventory().setItem(0, gMain.createItem(Material.COMPASS, 1,
                "§dTeleporter §7§l(RECHTSKLICK)", "§7Teleportiere dich zu anderen Spielern!", 0));
        p.getInventory().setItem(1, gMain.createSkull("SkullOwner01",
                "§dFreeze §7§l(RECHTSKLICK)", "§7Ent/Friere alle Spielern ein", "§7und verhindere somit Bewegungen.",
                false));
    }

    public static void removeItemsFakeQuit(Player p)
    {
        // Without a prior addItemsFakeQuit for this player there is no entry, and inv is null.
        ItemStack[] inv = inventory.get(p);
        p.setAllowFlight(false);
        p.setFlying(false);
        p.getInventory().clear();
        p.getInventory().setContents(inv);
        // Dropping the entry lets a later add store fresh contents.
        inventory.remove(p);
    }
}
