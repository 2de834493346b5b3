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

public class JoinListener implements Listener{

	private UAC uac;
	
	public JoinListener(UAC uac){
		this.uac = uac;
	}
	public static ArrayList<Player> inCaptcha = new ArrayList<>();
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		MySQL.insertUser(p.getUniqueId());
		if(p.getName().equalsIgnoreCase("DevAccount")){
			Bukkit.broadcastMessage(UAC.getPrefix() + "Der §dUAC §7Entwickler hat den Server betreten!");
		}
		Bukkit.getScheduler().scheduleSyncRepeatingTask(uac, new Runnable() {
			
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					if(PlayerUtil.fakeoffline.contains(all)){
						p.hidePlayer(all);
					}else{
						p.showPlayer(all);
					}
					if(UAC.freeze == true){
						if(!all.hasPermission("uac.bypass")){
							all.setWalkSpeed(0);
						}
					}else if(!inCaptcha.contains(all)){
						all.setWalkSpeed((float) 0.2);
					}
				}
			}
		}, 30, 30);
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
			Bukkit.getScheduler().scheduleSyncRepeatingTask(uac, new Runnable() {
				
				int var = 0;
				@Override
				public void run() {
					for(Player all : Bukkit.getOnlinePlayers()){
						if(inCaptcha.contains(all)){
							if(var == 0){
								all.setWalkSpeed(0);
								all.sendMessage(UAC.getPrefix() + "Wenn du kein Bot bist, tippe in den Chat §d/uac captcha§7.");
							}
							var++;
							if(var == 5){
								var = 0;
							}
						}else if(!UAC.freeze || all.hasPermission("uac.bypass")){
							all.setWalkSpeed((float) 0.2);
						}
					}
				}
			}, 20, 20);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Bukkit.broadcastMessage(UAC.getPrefix() + "Der §dUAC §7Entwickler hat den Server betreten!");
	}
	
}
