/*
 * Registers the two KI instances at startup when the config allows it, and prints a framed status
 * block to the console either way. The same instances go into a map keyed by type for lookup and
 * into a list for iteration. Data.readData must have run first so the flag is set.
 */
package apply.studio.uac.performance;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.KItype;
import apply.studio.uac.util.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;

public class KIutil
{
    public static HashMap<KItype, KI> kis = new HashMap<>();
    public static ArrayList<KI> onlinekis = new ArrayList<>();
    public static void addKIs(UAC uac)
    {
        Bukkit.getConsoleSender().sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
        Bukkit.getConsoleSender().sendMessage(UAC.getPrefix()+"              §8- §dKIS §8-");

        // Only the text "true", in any letter case, enables this; any other value takes the else
        // branch, and a null flag throws NullPointerException here.
        if (Data.ki.equalsIgnoreCase("true"))
        {
            KI anticrash = new KI(UUID.randomUUID(), KItype.ANTICRASH);
            KI general = new KI(UUID.randomUUID(), KItype.GENERAL);

            kis.put(KItype.ANTICRASH, anticrash);
            kis.put(KItype.GENERAL, general);

            onlinekis.add(anticrash);
            onlinekis.add(general);

            Bukkit.getPluginManager().registerEvents(new KIautomute(uac), uac);

            Bukkit.getConsoleSender().sendMessage(UAC.getPrefix()+"KI §dAKTIVIERT");
        } else
        Bukkit.getConsoleSender().sendMessage(UAC.getPrefix()+"KI §dDEAKTIVIERT");
        Bukkit.getConsoleSender().sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
    }
}
