/*
 * Handles /uac. Admins (uac.admin) with exactly one argument reach captcha, fakejoin, fakeleave,
 * partner, gui or version; any other argument count shows `sendÜbersicht`, and an unknown single
 * word does nothing. Non-admins can only confirm a captcha or see a shorter help list. Captcha
 * state lives in `JoinListener.inCaptcha` and fake-offline state in `PlayerUtil.fakeoffline`, both
 * shared with other classes.
 */
package apply.studio.uac.commands;

import apply.studio.uac.UAC;
import apply.studio.uac.gui.gMain;
import apply.studio.uac.gui.gPartner;
import apply.studio.uac.listener.JoinListener;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UACcommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(UAC.getPrefix()+"Diesen Befehl können nur §dSpieler §7ausführen.");
			return true;
		}
		Player p =	(Player)sender;
		if(p.hasPermission("uac.admin")) {
			// Exactly one argument is required. For example, "/uac version now" has two and falls
			// through to the overview.
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("captcha")) {
					// Removing the player from `inCaptcha` is what marks them as confirmed. If
					// they are not in it, nothing changes.
					if (JoinListener.inCaptcha.contains(p)) {
						p.sendMessage(UAC.getPrefix()+"§dDeine Identität wurde bestätigt.");
						JoinListener.inCaptcha.remove(p);
					} else {
						p.sendMessage(UAC.getPrefix()+"Deine Identität muss nicht bestätigt werden.");
					}
				} else
				if(args[0].equalsIgnoreCase("fakejoin")) {
					// fakejoin only reverses an earlier fakeleave. It broadcasts the join message
					// with %NAME% replaced by the display name, and `removeItemsFakeQuit` pairs
					// with `addItemsFakeQuit` below.
					if(PlayerUtil.fakeoffline.contains(p)) {
						PlayerUtil.fakeoffline.remove(p);
						p.sendMessage(UAC.getPrefix()+"Du hast den Server §dfake §7betreten.");
						Bukkit.broadcastMessage(Data.joinMessage.replace("%NAME%", p.getDisplayName()));
						PlayerUtil.removeItemsFakeQuit(p);
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer(p);
						}
						return true;
					}else {
						p.sendMessage(UAC.getPrefix()+"Du hast den Server nicht §dfake §7verlassen.");
					}
				}else
				if(args[0].equalsIgnoreCase("fakeleave")) {
					// Mirrors fakejoin. The player goes into `fakeoffline`, the quit message is
					// broadcast, and the player is hidden from everyone online at this moment.
					if(!PlayerUtil.fakeoffline.contains(p)) {
						PlayerUtil.fakeoffline.add(p);
						p.sendMessage(UAC.getPrefix()+"Du hast den Server §dfake §7verlassen.");
						Bukkit.broadcastMessage(Data.quitMessage.replace("%NAME%", p.getDisplayName()));
						PlayerUtil.addItemsFakeQuit(p);
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.hidePlayer(p);
						}
						return true;
					}else {
						p.sendMessage(UAC.getPrefix()+"Du hast den Server bereits §dfake §7verlassen.");
					}
				}else
				if(args[0].equalsIgnoreCase("partner")) {
					gPartner gui = new gPartner(p);
					gui.openGUI();
				}// Gui Code
				else if(args[0].equalsIgnoreCase("gui")) {
					// Any exception while building or opening the main GUI is caught and reported
					// as a lost session-server connection.
					try {
						gMain gui = new gMain(p);
						gui.openGUI();
					}catch(Exception e) {
						p.sendMessage(UAC.getPrefix()+"Dein Server hat die Verbindung zum §dUAC-Sessionserver §7verloren. Bitte reloade/restarte den Server!");
					}
					
				}else
				if(args[0].equalsIgnoreCase("version")) {
					// Compares `UAC.version` with `UAC.getVersion()`, ignoring case. The two
					// branches differ only in the OUTDATED marker.
					if(!UAC.getVersion().equalsIgnoreCase(UAC.version)) {
						p.sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
						p.sendMessage(UAC.getPrefix());
						p.sendMessage(UAC.getPrefix()+"§dDeine Version§8: §7"+UAC.version+" §8§l(OUTDATED)");
						p.sendMessage(UAC.getPrefix()+"§dNeuste Version§8: §7"+UAC.getVersion());
						p.sendMessage(UAC.getPrefix());
						p.sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
					}else {
						p.sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
						p.sendMessage(UAC.getPrefix());
						p.sendMessage(UAC.getPrefix()+"§dDeine Version§8: §7"+UAC.version);
						p.sendMessage(UAC.getPrefix()+"§dNeuste Version§8: §7"+UAC.getVersion());
						p.sendMessage(UAC.getPrefix());
						p.sendMessage(UAC.getPrefix()+UAC.getPlaceholder());
					}
				}
			}else {
				sendÜbersicht(p);
			}
		}else {
			// Non-admins reach captcha with any number of extra arguments, unlike admins, who need
			// exactly one.
			if(args.length > 0 && args[0].equalsIgnoreCase("captcha")) {
				if (JoinListener.inCaptcha.contains(p)) {
					p.sendMessage(UAC.getPrefix()+"§dDeine Identität wurde bestätigt.");
					JoinListener.inCaptcha.remove(p);
				} else {
					p.sendMessage(UAC.getPrefix()+"Deine Identität muss nicht bestätigt werden.");
				}
			} else {
				p.sendMessage(UAC.getPlaceholder());
				p.sendMessage("§d/uac §8➟ §7Bekomme diese Übersicht an commands!");
				p.sendMessage("§d/uac partner §8➟ §7Sehe alle Partner von UAC ein!");
				p.sendMessage("§d/uac version §8➟ §7Bekomme deine und die neuste Version angezeigt!");
				p.sendMessage(UAC.getPlaceholder());
			}
		}
		return true;
	}
	/**
	 * Lists the admin subcommands. In this class it is called only for admins who pass other than
	 * one argument.
	 */
	public void sendÜbersicht(Player p) {
		p.sendMessage(UAC.getPlaceholder());
		p.sendMessage("§d/uac §8➟ §7Bekomme diese Übersicht an commands!");
		p.sendMessage("§d/uac gui §8➟ §7Öffnet das GUI");
		p.sendMessage("§d/uac version §8➟ §7Bekomme deine und die neuste Version angezeigt!");
		p.sendMessage("§d/uac fakeleave §8➟ §7Täusche das Verlassen des Servers vor!");
		p.sendMessage("§d/uac fakejoin §8➟ §7Täusche das Betreten des Servers vor!");
		p.sendMessage("§d/uac partner §8➟ §7Sehe alle Partner von UAC ein!");
		p.sendMessage(UAC.getPlaceholder());
	}
}
