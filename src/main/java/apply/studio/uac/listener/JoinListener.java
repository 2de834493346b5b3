/*
 * Prepares each joining player: the UUID goes to MySQL.insertUser, a fixed account name gets join
 * and quit broadcasts, and a repeating task per joiner applies PlayerUtil.fakeoffline visibility
 * and UAC.freeze walk speeds. With the captcha option on, a second task holds the player still
 * until he leaves the static inCaptcha list.
 */
package apply.studio.uac.listener;

import apply.studio.uac.UAC;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class JoinListener implements Listener{

	private UAC uac;
	
	public JoinListener(UAC uac){
		this.uac = uac;
	}
	/**
	 * Players still awaiting the captcha; the per-join task skips them when restoring speed, so
	 * the captcha hold survives an unfreeze.
	 */
	public static ArrayList<Player> inCaptcha = new ArrayList<>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		MySQL.insertUser(p.getUniqueId());
		if(p.getName().equalsIgnoreCase("DevAccount")){
			Bukkit.broadcastMessage(UAC.getPrefix() + "Der §dUAC §7Entwickler hat den Server betreten!");
		}
		// Runs first after 30 ticks, then every 30 ticks, until this joiner goes offline; every
		// joined player starts one, so each loop over all players repeats once per online joiner.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				if(!p.isOnline()){
					cancel();
					return;
				}
				for(Player all : Bukkit.getOnlinePlayers()){
					if(PlayerUtil.fakeoffline.contains(all)){
						p.hidePlayer(all);
					}else{
						p.showPlayer(all);
					}
					// While frozen, players with uac.bypass keep their current speed; when
					// unfrozen, everyone outside inCaptcha gets 0.2 back.
					if(UAC.freeze == true){
						if(!all.hasPermission("uac.bypass")){
							all.setWalkSpeed(0);
						}
					}else if(!inCaptcha.contains(all)){
						all.setWalkSpeed(0.2F);
					}
				}
			}
		}.runTaskTimer(uac, 30, 30);
		if(UAC.checkversion.equalsIgnoreCase("true")){
			if(!UAC.getVersion().equalsIgnoreCase(UAC.version)){
				if(p.hasPermission("uac.version")){
					p.sendMessage(UAC.getPrefix() + "Es ist eine neue Version von §dUAC §7auf dem Markt!");
				}
			}
		}
		if(Data.captcha.equalsIgnoreCase("true")){
			inCaptcha.add(p);
			p.setWalkSpeed(0);
			// Prompts this player every 5 s until he is confirmed or offline.
			new BukkitRunnable() {
				
				int seconds = 0;
				@Override
				public void run() {
					if(!p.isOnline()){
						cancel();
						return;
					}
					if(inCaptcha.contains(p)){
						if(seconds == 0){
							p.setWalkSpeed(0);
							p.sendMessage(UAC.getPrefix() + "Wenn du kein Bot bist, tippe in den Chat §d/uac captcha§7.");
						}
						seconds++;
						if(seconds == 5){
							seconds = 0;
						}
					}else{
						if(!UAC.freeze || p.hasPermission("uac.bypass")){
							p.setWalkSpeed(0.2F);
						}
						cancel();
					}
				}
			}.runTaskTimer(uac, 20, 20);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		if(e.getPlayer().getName().equalsIgnoreCase("DevAccount")){
			Bukkit.broadcastMessage(UAC.getPrefix() + "Der §dUAC §7Entwickler hat den Server verlassen!");
		}
	}
	
}
