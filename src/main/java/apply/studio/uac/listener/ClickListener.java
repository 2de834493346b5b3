/*
 * Handles inventory clicks for the plugin's menus. It reads the clicked item's display name,
 * matches the open inventory's title against each menu class's GUI_NAME, cancels the click and
 * runs the matching action. Actions include opening another menu, flipping a check, player or
 * performance setting in Data and reopening the same menu to show the new state, changing world
 * time and weather, teleporting, clearing entities, testing the MySQL connection, and stopping the
 * server or disabling the plugin. First, though, a click on an item named autoarmorcheck in any
 * inventory flags the clicker. The static tasks map holds start times only while a timed action
 * runs.
 */
package apply.studio.uac.listener;

import apply.studio.uac.UAC;
import apply.studio.uac.enums.Check;
import apply.studio.uac.enums.Task;
import apply.studio.uac.gui.gAnticheat;
import apply.studio.uac.gui.gConfirm;
import apply.studio.uac.gui.gEntwickler;
import apply.studio.uac.gui.gInformation;
import apply.studio.uac.gui.gMain;
import apply.studio.uac.gui.gMain2;
import apply.studio.uac.gui.gPartner;
import apply.studio.uac.gui.gPerformance;
import apply.studio.uac.gui.gSpieler;
import apply.studio.uac.gui.gTeleport;
import apply.studio.uac.gui.gWorldsettings;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.PlayerUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Klasse, welche sich um die Klicks im Inventar kümmert
 *
 */
public class ClickListener implements Listener{
	
	/*
	 * Plugininstanz, Registrierung der Klasse wird benötigt
	 */
	
	public UAC uac;
	
	/**
	 * The plugin instance owns the delayed task scheduled below and is handed to the performance
	 * and developer menus.
	 */
	public ClickListener(UAC uac) {
		this.uac = uac;
	}
	
	
	/*
	 * Startzeitpunkte der laufenden Aufgaben. Die Differenz zur
	 * aktuellen Zeit wird dem Spieler ausgegeben, um zu sehen,
	 * wie lange eine Aktion gedauert hat.
	 */
	
	public static HashMap<Task, Long> tasks = new HashMap<>();
	
	
	/**
	 * Methode, welche alle klicks im Inventar verarbeitet
	 * @param e das Klick-Event
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		/*
		 * Alle bestätigungen etc... befinden sich in dieser Klasse
		 */
		
		Player p = (Player) e.getWhoClicked();
		ItemStack i = e.getCurrentItem();
		
		// Only clicks on a real item with a custom display name are handled; every branch below
		// matches on that name, so anything else returns at once.
		if (i == null) {
			return;
		}
		
		if (i.getItemMeta() == null) {
			return;
		}
		
		if(i.getItemMeta().getDisplayName() == null) {
			return;
		}
		
		// Colour codes are part of the name and matching ignores case, so §1§aAktiviert and
		// §2§aAktiviert are different buttons even though both show the same word.
		String in = i.getItemMeta().getDisplayName();
		
		// This check runs in every inventory, before any menu handling. The alert to notified
		// players and the console happens once per six-second window per player, but the count and
		// the AUTOARMOR flag go to MySQL on every such click.
		if (in.equalsIgnoreCase("autoarmorcheck")) {
			if (!PlayerUtil.detected.containsKey(p)) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("uac.notify")) {
						all.sendMessage(UAC.getPrefix() + ChatColor.LIGHT_PURPLE + p.getName() + " §7wird dem Hacking verdächtigt! §d§l(AUTOARMOR)");
						all.playSound(all.getLocation(), Sound.NOTE_BASS_GUITAR, 10, 10);
					}
				}
				Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + ChatColor.LIGHT_PURPLE + p.getName() + " §8> §dAUTOARMOR");
				PlayerUtil.detected.put(p, Check.AUTOARMOR);
				// 20*6 = 120 ticks, six seconds at the server's nominal 20 ticks per second; after
				// that the player leaves the detected map and the next click alerts again.
				Bukkit.getScheduler().scheduleSyncDelayedTask(uac, new Runnable() {
					
					@Override
					public void run() {
						PlayerUtil.detected.remove(p);
					}
				}, 20*6);
			}
			MySQL.addCOUNT(p.getUniqueId());
			MySQL.addFlag(p.getUniqueId(), "AUTOARMOR");
			p.updateInventory();
			// The item becomes air so it leaves the inventory; updateInventory before and after
			// resends the client's view of it.
			i.setType(Material.AIR);
			p.updateInventory();
		}
		
		// The top row of every UAC menu navigates; the teleporter holds only player heads.
		if (e.getInventory().getName().contains("§5§lUAC") && !e.getInventory().getName().equalsIgnoreCase(gTeleport.GUI_NAME)) {
			// This is a separate if, not part of the else-if chain below, so a menu whose title
			// also equals one of the GUI_NAME values runs both this navigation and its own branch.
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if (in.equalsIgnoreCase("§dWelt Einstellungen")) {
				gWorldsettings gui = new gWorldsettings(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§dSpieler Einstellungen")) {
				gSpieler gui = new gSpieler(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§dGenerelle Einstellungen")) {
				gMain gui = new gMain(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§dPerformanceüberwachung")) {
				gPerformance gui = new gPerformance(p, uac);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§dAnticheat")) {
				gAnticheat gui = new gAnticheat(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§dInformation")) {
				gInformation gui = new gInformation(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§dEntwicklerinformationen")) {
				// The developer menu opens only for one hard-coded player name; for anyone else
				// the click does nothing more.
				if(p.getName().equalsIgnoreCase("DevExample")) {
					gEntwickler gui = new gEntwickler(p, uac);
					gui.openGUI();
					p.playSound(p.getLocation(), Sound.CAT_MEOW, 3F, 2F);
				}
			}
		}
		// From here the branches are exclusive and matched on the exact title. Toggle buttons show
		// the current state: clicking Aktiviert stores "false" and Deaktiviert stores "true", then
		// the menu is rebuilt so the button flips. The digit code before the colour picks the
		// setting, e.g. §3§cDeaktiviert here stores "true" for tower.
		if (e.getInventory().getName().equalsIgnoreCase(gMain2.GUI_NAME)){
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if (in.equalsIgnoreCase("§d<<")) {
				gMain gui = new gMain(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§1§aAktiviert")) {
				Data.setCheck("fastplace", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§1§cDeaktiviert")) {
				Data.setCheck("fastplace", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§2§aAktiviert")) {
				Data.setCheck("fastbreak", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§2§cDeaktiviert")) {
				Data.setCheck("fastbreak", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§3§aAktiviert")) {
				Data.setCheck("tower", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§3§cDeaktiviert")) {
				Data.setCheck("tower", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§4§aAktiviert")) {
				Data.setCheck("invwalk", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§4§cDeaktiviert")) {
				Data.setCheck("invwalk", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§5§aAktiviert")) {
				Data.setCheck("autoarmor", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§5§cDeaktiviert")) {
				Data.setCheck("autoarmor", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§7§aAktiviert")) {
				// Row §7 writes a performance setting through Data.setPerformance rather than a
				// check.
				Data.setPerformance("ki", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§7§cDeaktiviert")) {
				Data.setPerformance("ki", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain2 ggui = new gMain2(p);
				ggui.openGUI();
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gPartner.GUI_NAME)){
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gMain.GUI_NAME)){
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if (in.equalsIgnoreCase("§d>>")) {
				gMain2 gui = new gMain2(p);
				gui.openGUI();
			}
			else if (in.equalsIgnoreCase("§1§aAktiviert")) {
				Data.setCheck("fly", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§1§cDeaktiviert")) {
				Data.setCheck("fly", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§2§aAktiviert")) {
				Data.setCheck("killaura", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§2§cDeaktiviert")) {
				Data.setCheck("killaura", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§3§aAktiviert")) {
				Data.setCheck("fastbow", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§3§cDeaktiviert")) {
				Data.setCheck("fastbow", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§4§aAktiviert")) {
				Data.setCheck("speed", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§4§cDeaktiviert")) {
				Data.setCheck("speed", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§5§aAktiviert")) {
				Data.setCheck("jesus", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§5§cDeaktiviert")) {
				Data.setCheck("jesus", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§6§aAktiviert")) {
				Data.setCheck("scaffoldwalk", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§6§cDeaktiviert")) {
				Data.setCheck("scaffoldwalk", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§7§aAktiviert")) {
				Data.setPerformance("antilag", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
			else if (in.equalsIgnoreCase("§7§cDeaktiviert")) {
				Data.setPerformance("antilag", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 20, 20);
				gMain ggui = new gMain(p);
				ggui.openGUI();
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gWorldsettings.GUI_NAME)) {
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if(in.equalsIgnoreCase("§dTag machen")) {
				// World time repeats every 24000 ticks: 100 is just after sunrise, and 10000000
				// leaves 16000 after 416 full days, which falls in the night.
				p.getWorld().setTime(100);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				p.sendMessage(UAC.getPrefix() + "Du hast §dTag §7auf deiner Welt gemacht.");
			}
			else if (in.equalsIgnoreCase("§dNacht machen")) {
				p.getWorld().setTime(10000000);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				p.sendMessage(UAC.getPrefix() + "Du hast §dNacht §7auf deiner Welt gemacht.");
			}
			else if (in.equalsIgnoreCase("§dRegnen lassen")) {
				// Both flags are set so rain and thunder start together; the removal branch clears
				// both.
				p.getWorld().setThundering(true);
				p.getWorld().setStorm(true);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				p.sendMessage(UAC.getPrefix() + "Du hast es auf deiner Welt zum §dRegnen §7gebracht.");
			}
			else if (in.equalsIgnoreCase("§dRegen entfernen")) {
				p.getWorld().setThundering(false);
				p.getWorld().setStorm(false);
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				p.sendMessage(UAC.getPrefix() + "Du hast den §dRegen §7auf deiner Welt entfernt.");
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gSpieler.GUI_NAME)){
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if (in.equalsIgnoreCase("§dTeleporter")) {
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3F, 2F);
				gTeleport tgui = new gTeleport(p);
				tgui.openGUI();
			}
			else if (in.equalsIgnoreCase("§1§aAktiviert")) {
				// Same toggle pattern, stored as player settings: §1 is captcha and §2 is
				// canbuild.
				Data.setPlayer("captcha", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				gSpieler gs2 = new gSpieler(p);
				gs2.openGUI();
			}
			else if (in.equalsIgnoreCase("§1§cDeaktiviert")) {
				Data.setPlayer("captcha", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				gSpieler gs1 = new gSpieler(p);
				gs1.openGUI();
			}
			else if (in.equalsIgnoreCase("§2§aAktiviert")) {
				Data.setPlayer("canbuild", "false");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				gSpieler gs2 = new gSpieler(p);
				gs2.openGUI();
			}
			else if (in.equalsIgnoreCase("§2§cDeaktiviert")) {
				Data.setPlayer("canbuild", "true");
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				gSpieler gs1 = new gSpieler(p);
				gs1.openGUI();
			}
			else if (in.equalsIgnoreCase("§dAlle Spieler kicken")) {
				// Players with uac.bypass, which can include the clicker, stay online; the kick
				// text is framed by UAC.getPlaceholder() lines.
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.SLIME_ATTACK, 3F, 2F);
				p.sendMessage(UAC.getPrefix() + "Alle Spieler wurden vom Server §dgeschmissen§7!");
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (!all.hasPermission("uac.bypass")) {
						all.kickPlayer(UAC.getPlaceholder() + "\n§8- §5§lUAC §8-\n\n§dAlle Spieler wurden vom Server geschmissen!\n\n" + UAC.getPlaceholder());
					}
				}
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gTeleport.GUI_NAME)) {
			// Heads are named §d plus a player name, so stripping that code gives the name to look
			// up. If no such player is found the lookup yields null and no teleport happens, but
			// the menu still closes.
			Player t = Bukkit.getPlayer(i.getItemMeta().getDisplayName().replace("§d", ""));
			if (t != null) {
				p.teleport(t);
			}
			p.closeInventory();
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gPerformance.GUI_NAME)) {
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			// Either name starts the same clear-up, so two differently coded buttons can trigger
			// it.
			if (in.equalsIgnoreCase("§dMaßnahmen einleiten") || in.equalsIgnoreCase("§1§dMaßnahmen einleiten")) {
				p.playSound(p.getLocation(), Sound.ANVIL_USE, 3F, 2F);
				// The start time goes into the shared map and is read back after the loop; e.g. a
				// start at 5000 and an end at 5037 reports 37ms. The entry is removed once
				// reported.
				tasks.put(Task.RE, System.currentTimeMillis());
				p.sendMessage(UAC.getPrefix() + "Maßnahmen werden ergriffen...");
				for (World w : Bukkit.getWorlds()) {
					for (Entity entity : w.getEntities()) {
						// Every entity in every loaded world is removed except villagers and
						// players, so dropped items and all other mobs go too.
						if (!entity.getType().equals(EntityType.VILLAGER) && !entity.getType().equals(EntityType.PLAYER)) {
							
							entity.remove();
							
						}
					}
				}
				long millis = tasks.get(Task.RE);
				millis = System.currentTimeMillis() - millis; 
				p.sendMessage(UAC.getPrefix() + "Erledigt! §d(" + millis+"ms)");
				tasks.remove(Task.RE);
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gAnticheat.GUI_NAME)) {
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if (in.equalsIgnoreCase("§dAnticheat zurücksetzten")) {
				// Resetting goes through the confirm menu rather than acting here.
				gConfirm gui = new gConfirm(p);
				gui.openGUI();
				p.playSound(p.getLocation(), Sound.CHEST_OPEN, 3F, 2F);
			}
			else if (in.equalsIgnoreCase("§dMySQL check")) {
				tasks.put(Task.CD, System.currentTimeMillis());
				long millis = tasks.get(Task.CD);
				millis = System.currentTimeMillis() - millis;
				p.closeInventory();
				p.sendMessage(UAC.getPrefix() + "Die Verbindung wird überprüft...");
				// Only reports whether MySQL.isConnected() returns true; on failure no time is
				// shown.
				if (MySQL.isConnected()) {
					p.sendMessage(UAC.getPrefix() + "Verbindung erfolgreich§8: §d(" + millis + "ms)");
				} else {
					p.sendMessage(UAC.getPrefix() + "Verbindung fehlgeschlagen§8: §dNicht verbunden");
				}
				// The entry is removed so the map holds only actions still in progress.
				tasks.remove(Task.CD);
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gConfirm.GUI_NAME)) {
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if(in.equalsIgnoreCase("§dBestätigen")) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
				// After Data deletes its file, the console runs rl so the server reloads its
				// plugins.
				Data.deleteFile();
				Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "rl");
			}
			else if (in.equalsIgnoreCase("§dVerwerfen")) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3F, 2F);
			}
		}
		else if (e.getInventory().getName().equalsIgnoreCase(gEntwickler.GUI_NAME)) {
			p.updateInventory();
			e.setCancelled(true);
			p.updateInventory();
			if(in.equalsIgnoreCase("§dServer stoppen")) {
				// Stops the whole server, not only this plugin.
				Bukkit.shutdown();
			}
			else if (in.equalsIgnoreCase("§dAlle Spieler kicken")) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.SLIME_ATTACK, 3F, 2F);
				p.sendMessage(UAC.getPrefix() + "Alle Spieler wurden vom Server §dgeschmissen§7!");
				// Same kick as in the player menu: holders of uac.bypass stay online.
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (!all.hasPermission("uac.bypass")) {
						all.kickPlayer(UAC.getPlaceholder() + "\n§8- §5§lUAC §8-\n\n§dAlle Spieler wurden vom Server geschmissen!\n\n" + UAC.getPlaceholder());
					}
				}
			}
			else if (in.equalsIgnoreCase("§dPlugin deaktivieren")) {
				// The plugin is looked up by the name UAC through the plugin manager and disabled.
				Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("UAC"));
			}
			else if (in.equalsIgnoreCase("§dLizenztoken entfernen")) {
				p.sendMessage(UAC.getPrefix() + "Der Token wurde entfernt.");
				// Stores "none" as the token through Data, then disables the plugin the same way
				// as the button above.
				Data.setToken("none");
				Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("UAC"));
			}
		}
	}

}
