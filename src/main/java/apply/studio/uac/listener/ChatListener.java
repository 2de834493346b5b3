/*
 * Cancels chat from players in the captcha set, and cancels with a warning any message containing
 * a comma-separated blacklist entry.
 */
package apply.studio.uac.listener;

import apply.studio.uac.UAC;
import apply.studio.uac.util.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener{

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(JoinListener.inCaptcha.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
		
		// Matching is case-sensitive substring; empty entries such as the one in "a,,b" are
		// skipped, and each matching entry sends its own warning.
		for(String bl: Data.blacklist.split(",")) {
			if(bl.isEmpty()) {
				continue;
			}
			
			if(e.getMessage().contains(bl)) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(UAC.getPrefix() + "§dBitte achte auf deine Wortwahl!");			
			}
			
		}
		
	}
	
}
