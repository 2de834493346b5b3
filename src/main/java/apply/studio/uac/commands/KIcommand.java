/*
 * Shows senders holding uac.ki an activation hint and every entry of `KIutil.onlinekis` with its
 * type and unique id, framed by placeholder lines. Everyone else gets only a credit line. Both
 * paths return true, so Bukkit never prints the usage text.
 */
package apply.studio.uac.commands;

import apply.studio.uac.UAC;
import apply.studio.uac.performance.KI;
import apply.studio.uac.performance.KIutil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class KIcommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("uac.ki")) {
			sender.sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
			sender.sendMessage(UAC.getPrefix()+"Zum aktivieren Tippe§8: §d\"Hey UAC\"§7!");
			sender.sendMessage(UAC.getPrefix()+"§dAlle Online-KIS§8:");
			for(KI ki : KIutil.onlinekis) {
				sender.sendMessage(UAC.getPrefix()+"§7"+ki.getType().toString()+" §8| §d"+ki.getUniqueID().toString());
			}
			sender.sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
			return true;
		}
		sender.sendMessage(UAC.getPrefix()+"§dUAC KI §7made by §dNorthwindDev");
		return true;
	}

}
