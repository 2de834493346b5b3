/*
 * Tells a player their ping in milliseconds, read from the server-internal player handle. Senders
 * that are not players get a refusal instead.
 */
package apply.studio.uac.commands;

import apply.studio.uac.UAC;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PINGcommand implements CommandExecutor {
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(UAC.getPrefix()+"Diesen Befehl können nur §dSpieler §7ausführen.");
			return true;
		}
		Player p =	(Player)sender;
		// The `CraftPlayer` cast ties this command to the server build named in the import.
		p.sendMessage(UAC.getPrefix()+"Dein Ping zum Netzwerk§8: §d"+ ((CraftPlayer)p).getHandle().ping+"ms");
		return true;
	}
}
