/*
 * Runs a chat assistant: a message starting "hey uac" gets a random greeting and adds the sender
 * to the static asked list, and while listed, players with uac.ki can have a named player kicked
 * in three phrasings or end the talk. AsyncPlayerChatEvent can arrive off the main thread, so
 * every reply, kick and list removal is scheduled 10 ticks later as a main-thread task. Replies
 * come from getRandomNumberInRange and are broadcast; the chat message itself is not cancelled. A
 * kick leaves the sender in asked, so further commands need no new greeting.
 */
package apply.studio.uac.performance;

import apply.studio.uac.UAC;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class KIautomute implements Listener{

	/**
	 * Owner of every delayed task scheduled here.
	 */
	private UAC uac;
	
	public KIautomute(UAC uac){
		this.uac = uac;
	}
	
	public static HashMap<Player, String> lastmessage = new HashMap<>();
	// Read on the chat threads and changed by the scheduled answers, so it is safe to share.
	public static List<Player> asked = new CopyOnWriteArrayList<>();
	
	/**
	 * Only the leading words decide the branch: "hey uac" is tested before asked, so a listed
	 * player repeating it gets an already-asked reply instead of a command reply.
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		// Splitting on single spaces means "hey  uac" with two spaces yields an empty second word
		// and does not match; the array is final so the scheduled runnables can read it.
		final String[] args = e.getMessage().split(" ");
		final Player p = e.getPlayer();
		if(args[0].equalsIgnoreCase("hey") && args.length > 1 && args[1].equalsIgnoreCase("uac")){
			// A chat event cancelled by an earlier listener gets no reply.
			if(!e.isCancelled()){
				Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
					
					@Override
					public void run() {
						// The membership test runs inside the task, so two quick greetings are
						// ordered on the main thread: the first adds the player, the second takes
						// the already-asked path.
						if(!asked.contains(p)){
							asked.add(p);
							// The range 0 to 5 is inclusive, so each of the six cases can occur.
							switch (getRandomNumberInRange(0, 5)) {
							case 0:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Guten Tag §d" + p.getName() + "§7! §7Wie kann ich dir behilflich sein?");
								break;
							case 1:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Guten Tag §d" + p.getName() + "§7! §7Ich höre?");
								break;
							case 2:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Hey §d" + p.getName() + "§7! §7Was kann ich für dich tun?");
								break;
							case 3:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Hallo §d" + p.getName() + "§7! §7Was gibts?");
								break;
							case 4:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Hey §d" + p.getName() + "§7! §7Sag, was kann ich für dich tun?");
								break;
							case 5:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Moin §d" + p.getName() + "§7! §7Kann ich dir helfen?");
								break;
							}
							p.playSound(p.getLocation(), Sound.VILLAGER_YES, 3, 2);
						}else{
							// Already-asked replies leave the list unchanged and play a refusal
							// sound instead.
							switch (getRandomNumberInRange(0, 5)) {
							case 0:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Ja was denn nun..?");
								break;
							case 1:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Ich höre bereits..");
								break;
							case 2:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Ja? Was ist denn..");
								break;
							case 3:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Du hast doch schonmal gefragt..");
								break;
							case 4:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Einmal rufen reicht auch völlig!");
								break;
							case 5:
								Bukkit.broadcastMessage(UAC.getPrefix() + "Ich höre.. nach wie vor!");
								break;
							}
							p.playSound(p.getLocation(), Sound.VILLAGER_NO, 3, 2);
						}
					}
				}, 10);
			}
		}else if(asked.contains(p)){
			// Without uac.ki the message is ignored and the player stays in asked.
			if(p.hasPermission("uac.ki")){
				// Form "kick <name> [für|wegen <reason>]": the target is args[1].
				if(args[0].equalsIgnoreCase("kick") && args.length > 1){
					p.playSound(p.getLocation(), Sound.VILLAGER_IDLE, 3, 3);
					// Bukkit.getPlayer finds an online player, so null means no online match and
					// leads to a not-online reply.
					final Player t = Bukkit.getPlayer(args[1]);
					if(t != null){
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								String reason = "§dDu wurdest gekickt!";
								// For "kick Name wegen &cSpam bot" args has five words, so the
								// reason becomes "§d§cSpam bot" once & turns into §; "kick Name
								// wegen" alone has only three words and keeps the default reason.
								if(args.length > 3 && (args[2].equalsIgnoreCase("für") || args[2].equalsIgnoreCase("wegen"))){
									reason = ("§d" + String.join(" ", Arrays.copyOfRange(args, 3, args.length)).replace("&", "§"));
								}
								switch (getRandomNumberInRange(0, 2)) {
								case 0:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Schon erledigt!");
									break;
								case 1:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Sekunde..");
									break;
								case 2:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Habs!");
									break;
								}
								t.kickPlayer(reason);
							}
						}, 10);
					}else{
						// The not-online replies schedule no kick and leave the sender in asked.
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								switch (getRandomNumberInRange(0, 2)) {
								case 0:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Der ist doch garnicht online!");
									break;
								case 1:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Dann hole ihn vorher bitte auf den Server..");
									break;
								case 2:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Wo ist der denn?");
									break;
								}
							}
						}, 10);
					}
				}else if(args[0].equalsIgnoreCase("kickst") && args.length > 2 && args[1].equalsIgnoreCase("du")){
					// Form "kickst du <name> [für|wegen <reason>]": every index sits one further
					// right than in the kick form, so the reason starts at args[4].
					p.playSound(p.getLocation(), Sound.VILLAGER_IDLE, 3, 3);
					final Player t = Bukkit.getPlayer(args[2]);
					if(t != null){
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								String reason = "§dDu wurdest gekickt!";
								if(args.length > 4 && (args[3].equalsIgnoreCase("für") || args[3].equalsIgnoreCase("wegen"))){
									reason = ("§d" + String.join(" ", Arrays.copyOfRange(args, 4, args.length)).replace("&", "§"));
								}
								switch (getRandomNumberInRange(0, 2)) {
								case 0:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Schon erledigt!");
									break;
								case 1:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Sekunde..");
									break;
								case 2:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Habs!");
									break;
								}
								t.kickPlayer(reason);
							}
						}, 10);
					}else{
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								switch (getRandomNumberInRange(0, 2)) {
								case 0:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Der ist doch garnicht online!");
									break;
								case 1:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Dann hole ihn vorher bitte auf den Server..");
									break;
								case 2:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Wo ist der denn?");
									break;
								}
							}
						}, 10);
					}
				}else if(args[0].equalsIgnoreCase("kannst") && args.length > 3 && args[1].equalsIgnoreCase("du") && args[3].equalsIgnoreCase("kicken")){
					// Form "kannst du <name> kicken [für|wegen <reason>]": the name is args[2] and
					// the reason, after the keyword at args[4], starts at args[5].
					p.playSound(p.getLocation(), Sound.VILLAGER_IDLE, 3, 3);
					final Player t = Bukkit.getPlayer(args[2]);
					if(t != null){
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								String reason = "§dDu wurdest gekickt!";
								if(args.length > 5 && (args[4].equalsIgnoreCase("für") || args[4].equalsIgnoreCase("wegen"))){
									reason = ("§d" + String.join(" ", Arrays.copyOfRange(args, 5, args.length)).replace("&", "§"));
								}
								switch (getRandomNumberInRange(0, 2)) {
								case 0:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Schon erledigt!");
									break;
								case 1:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Sekunde..");
									break;
								case 2:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Habs!");
									break;
								}
								t.kickPlayer(reason);
							}
						}, 10);
					}else{
						Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
							
							@Override
							public void run() {
								switch (getRandomNumberInRange(0, 2)) {
								case 0:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Der ist doch garnicht online!");
									break;
								case 1:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Dann hole ihn vorher bitte auf den Server..");
									break;
								case 2:
									Bukkit.broadcastMessage(UAC.getPrefix() + "Wo ist der denn?");
									break;
								}
							}
						}, 10);
					}
				}else if(args[0].equalsIgnoreCase("nix")){
					// Each of the six closing words nix, nichts, ned, garned, garnix and
					// garnichts, matched on the first word only, removes the player from asked
					// with the same reply.
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Okay..");
						}
					}, 10);
				}else if(args[0].equalsIgnoreCase("nichts")){
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Okay..");
						}
					}, 10);
				}else if(args[0].equalsIgnoreCase("ned")){
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Okay..");
						}
					}, 10);
				}else if(args[0].equalsIgnoreCase("garned")){
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Okay..");
						}
					}, 10);
				}else if(args[0].equalsIgnoreCase("garnix")){
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Okay..");
						}
					}, 10);
				}else if(args[0].equalsIgnoreCase("garnichts")){
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Okay..");
						}
					}, 10);
				}else{
					// Any other first word ends the talk too, with a can't-help reply, so one
					// unrecognised message takes the player out of asked.
					Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
						
						@Override
						public void run() {
							asked.remove(p);
							Bukkit.broadcastMessage(UAC.getPrefix() + "Leider weiß ich nicht, wie ich dir dabei helfen kann!");
						}
					}, 10);
				}
			}
		}
	}
	
	/**
	 * Returns a uniform int from min to max, both inclusive, and rejects min >= max with an
	 * IllegalArgumentException; for (0, 2) it computes nextInt(3) + 0, giving 0, 1 or 2.
	 */
	private static int getRandomNumberInRange(int min, int max) {

		if (min >= max) {
			throw new IllegalArgumentException("max must be greater than min");
		}

		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}
	
}
