/*
 * The plugin's entry point for a Bukkit server. onEnable loads the MySQL settings and the plugin
 * settings, then looks up the static token on a remote server. If the lookup fails, it prints a
 * banner and disables the plugin. If it succeeds, it connects to MySQL, prints a status banner,
 * and registers listeners, commands, the checks and extras enabled by Data flags, and the KI
 * tasks; it ends with an optional remote version comparison. onDisable closes the database
 * connection and kicks every online player. All console output is built from the shared static
 * prefix and getPlaceholder.
 */
package apply.studio.uac;

import apply.studio.uac.checks.AutoArmor;
import apply.studio.uac.checks.FastBow;
import apply.studio.uac.checks.FastBreak;
import apply.studio.uac.checks.FastPlace;
import apply.studio.uac.checks.Fly;
import apply.studio.uac.checks.InvWalk;
import apply.studio.uac.checks.Jesus;
import apply.studio.uac.checks.KillAura;
import apply.studio.uac.checks.ScaffoldWalk;
import apply.studio.uac.checks.Speed;
import apply.studio.uac.commands.KIcommand;
import apply.studio.uac.commands.PINGcommand;
import apply.studio.uac.commands.UACcommand;
import apply.studio.uac.listener.ChatListener;
import apply.studio.uac.listener.ClickListener;
import apply.studio.uac.listener.InteractListener;
import apply.studio.uac.listener.JoinListener;
import apply.studio.uac.listener.PlaceListener;
import apply.studio.uac.listener.RedstoneListener;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.mysql.MySQLFile;
import apply.studio.uac.performance.KIutil;
import apply.studio.uac.util.Data;
import apply.studio.uac.util.TPS;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UAC extends JavaPlugin{
	/**
	 * Uses legacy § formatting codes and is prepended to every console line in this class;
	 * getPrefix returns this same field.
	 */
	public static String prefix = "§5§lUAC §8| §7";
	/**
	 * Is not assigned in this file; onEnable shows the update notice only when it equals "true",
	 * ignoring case.
	 */
	public static String checkversion;
	/**
	 * Is inserted unencoded into the path of the license URL in hasLizenz.
	 */
	public static String token;
	/**
	 * onEnable calls setStandart and then readData on this instance, while the switches are read
	 * as static Data fields such as Data.checkfly.
	 */
	public static Data data = new Data();
	public static boolean freeze = false;
	/**
	 * Is compared case-insensitively with the first line that getVersion fetches, and is shown in
	 * every banner.
	 */
	public static String version = "1.0.0 ALPHA";
	
	@Override
	public void onEnable() {
		// Both settings loaders run before the license lookup and before any Data flag is read,
		// because every later step depends on the values they load.
		MySQLFile sqlfile = new MySQLFile();
		sqlfile.setStandart();
		sqlfile.readData();
		data.setStandart();
		data.readData();
		// On failure nothing is registered, so none of the listeners, commands or checks become
		// active. The message tells the console that no token was given or that the token is not
		// valid.
		if(!hasLizenz(token)) {
			Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
			Bukkit.getConsoleSender().sendMessage(prefix);
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU   AAAA    CCCCCC §8[§5"+version+"§8]");
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AA  AA  CCC");
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AAAAAA  CC");
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AA  AA  CCC");
			Bukkit.getConsoleSender().sendMessage(prefix+"§d UUUU   AA  AA   CCCCCC");
			Bukkit.getConsoleSender().sendMessage(prefix+"  §5§lUnlogisch§d§lAnti§5§lCheat");
			Bukkit.getConsoleSender().sendMessage(prefix);
			Bukkit.getConsoleSender().sendMessage(prefix+"§cDu hast keinen Token angegeben, oder");
			Bukkit.getConsoleSender().sendMessage(prefix+"     §cdieser ist nicht gültig!");
			Bukkit.getConsoleSender().sendMessage(prefix);
			Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
			// Looks the plugin up by the name "UAC", so that name must match the plugin's
			// registered name.
			Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("UAC"));
		}else {
			String sqlcon = "Nicht verbunden";
			// createTable runs even when connect failed; sqlcon then reports the connection state
			// after both calls.
			MySQL.connect();
			MySQL.createTable();
			if(MySQL.isConnected()) {
				sqlcon = "Verbunden";
			}else {
				sqlcon = "Nicht verbunden";
			}
			Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
			Bukkit.getConsoleSender().sendMessage(prefix);
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU   AAAA    CCCCCC §8[§5"+version+"§8]");
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AA  AA  CCC");
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AAAAAA  CC");
			Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AA  AA  CCC");
			Bukkit.getConsoleSender().sendMessage(prefix+"§d UUUU   AA  AA   CCCCCC");
			Bukkit.getConsoleSender().sendMessage(prefix+"  §5§lUnlogisch§d§lAnti§5§lCheat");
			Bukkit.getConsoleSender().sendMessage(prefix);
			Bukkit.getConsoleSender().sendMessage(prefix+"§5MySQL§8: §d"+sqlcon);
			Bukkit.getConsoleSender().sendMessage(prefix+"§5Plugin§8: §dAktiviert");
			Bukkit.getConsoleSender().sendMessage(prefix+"§5Version§8: §d"+version);
			Bukkit.getConsoleSender().sendMessage(prefix+"§5Developer§8: §dNorthforge");
			Bukkit.getConsoleSender().sendMessage(prefix);
			// The token is masked, so it never reaches the console log.
			Bukkit.getConsoleSender().sendMessage(prefix+"§5Licensetoken§8: §d"+"********");
			Bukkit.getConsoleSender().sendMessage(prefix);
			Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
			
			// A second remote lookup. If it fails this time, the success banner has already been
			// printed but nothing gets registered.
			if(hasLizenz(token)) {
				Bukkit.getConsoleSender().sendMessage(prefix+"§dBlockEvents §7werden geladen...");
				Bukkit.getPluginManager().registerEvents(new PlaceListener(), this);
				Bukkit.getConsoleSender().sendMessage(prefix+"§dBlockEvents §7wurden geladen!");
				Bukkit.getConsoleSender().sendMessage(prefix+"§dChatEvents §7werden geladen...");
				Bukkit.getPluginManager().registerEvents(new ChatListener(), this);
				Bukkit.getConsoleSender().sendMessage(prefix+"§dChatEvents §7wurden geladen!");
				Bukkit.getConsoleSender().sendMessage(prefix+"§dJoinEvents §7werden geladen...");
				// JoinListener and ClickListener receive the plugin instance, unlike the other
				// listeners here.
				Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
				Bukkit.getConsoleSender().sendMessage(prefix+"§dJoinEvents §7wurden geladen!");
				Bukkit.getConsoleSender().sendMessage(prefix+"§dInteractEvents §7werden geladen...");
				Bukkit.getPluginManager().registerEvents(new InteractListener(), this);
				Bukkit.getConsoleSender().sendMessage(prefix+"§dInteractEvents §7wurden geladen!");
				Bukkit.getConsoleSender().sendMessage(prefix+"§dClickEvents §7werden geladen...");
				Bukkit.getPluginManager().registerEvents(new ClickListener(this), this);
				Bukkit.getConsoleSender().sendMessage(prefix+"§dClickEvents §7wurden geladen!");
				
				Bukkit.getConsoleSender().sendMessage(prefix+"§dCommands §7werden geladen...");
				// The uac and ki commands are always bound, while ping is bound only when its flag
				// reads "true" in any letter case; any other value leaves it without an executor.
				Bukkit.getPluginCommand("uac").setExecutor(new UACcommand());
				Bukkit.getPluginCommand("ki").setExecutor(new KIcommand());
				if(Data.pingcommand.equalsIgnoreCase("true")) {
					Bukkit.getPluginCommand("ping").setExecutor(new PINGcommand());
				}
				Bukkit.getConsoleSender().sendMessage(prefix+"§dCommands §7wurden geladen...");
				// The order is fixed: checks first, then extras, then the KI tasks via
				// KIutil.addKIs.
				loadChecks();
				loadExtras();
				KIutil.addKIs(this);
				// This compares the versions for equality, not order. For example, a remote
				// "1.0.1" against "1.0.0 ALPHA" prints the notice, and an older remote version
				// would too. If the server cannot be reached, getVersion returns version itself
				// and no notice appears.
				if(!version.equalsIgnoreCase(getVersion()) && checkversion.equalsIgnoreCase("true")) {
					Bukkit.getConsoleSender().sendMessage(prefix+"Die Version §d"+getVersion()+" §7ist bereits auf dem Markt!");
				}
			}
		}
	}

	@Override
	public void onDisable() {
		// Disconnects only if a connection exists, so shutting down after a failed license lookup
		// or a failed connect skips this step.
		if(MySQL.isConnected()) {
			MySQL.disconnect();
		}
		Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
		Bukkit.getConsoleSender().sendMessage(prefix);
		Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU   AAAA    CCCCCC §8[§5"+version+"§8]");
		Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AA  AA  CCC");
		Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AAAAAA  CC");
		Bukkit.getConsoleSender().sendMessage(prefix+"§dUU  UU  AA  AA  CCC");
		Bukkit.getConsoleSender().sendMessage(prefix+"§d UUUU   AA  AA   CCCCCC");
		Bukkit.getConsoleSender().sendMessage(prefix+"  §5§lUnlogisch§d§lAnti§5§lCheat");
		Bukkit.getConsoleSender().sendMessage(prefix);
		Bukkit.getConsoleSender().sendMessage(prefix+"§5Plugin§8: §dDeaktiviert");
		Bukkit.getConsoleSender().sendMessage(prefix+"§5Version§8: §d"+version);
		Bukkit.getConsoleSender().sendMessage(prefix+"§5Developer§8: §dNorthforge");
		Bukkit.getConsoleSender().sendMessage(prefix);
		Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
		// Every online player is kicked with a message saying the server was reloaded or stopped.
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.kickPlayer(getPlaceholder()+"\n§8- §5§lUAC §8-\n\n§dDer Server wurde neu geladen oder gestoppt!"+"\n\n"+getPlaceholder());
		}
	}
	
	/**
	 * §8 selects dark gray and §m strikethrough, which draws a horizontal rule framing each
	 * banner.
	 */
	public static String getPlaceholder() {
		return "§8§m--------------------------------------";
	}
	
	public static String getPrefix() {
		return prefix;
	}
	
	// Without an answer from the update server the own version counts as the newest.
	public static String getVersion() {
		// d starts as the local version and is replaced by the first line of the remote file only
		// if the request succeeds.
		String d = version;
		try {
			URL url = new URL("http://updates.example/anticheat/version.txt");
			// try-with-resources closes the reader even if readLine throws.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
				d = reader.readLine();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}
	
	/**
	 * RedstoneListener is registered only when antilag is "true". The TPS task is scheduled in
	 * every case, and in this method the captcha flag only selects which console line is printed.
	 */
	public void loadExtras() {
		Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
		Bukkit.getConsoleSender().sendMessage(prefix+"             §8- §dEXTRAS §8-");
		if(Data.antilag.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new RedstoneListener(), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"ANTILAG §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"ANTILAG §dDEAKTIVIERT");
		}
		// Runs TPS on the main thread once per server tick, starting one tick after scheduling, so
		// at 20 ticks per second it runs 20 times a second.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new TPS(), 1, 1);
		if(Data.captcha.equalsIgnoreCase("true")) {
			Bukkit.getConsoleSender().sendMessage(prefix+"CAPTCHA §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"CAPTCHA §dDEAKTIVIERT");
		}
		Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
	}

	/**
	 * Registers each of the ten checks only when its own Data flag equals "true", ignoring case.
	 * Each check receives the plugin instance, and the console lists every check as enabled or
	 * disabled.
	 */
	public void loadChecks() {
		Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());
		Bukkit.getConsoleSender().sendMessage(prefix+"             §8- §dCHECKS §8-");
		if(Data.checkfly.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new Fly(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"FLY CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"FLY CHECK §dDEAKTIVIERT");
		}
		if(Data.checkautoarmor.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new AutoArmor(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"AUTOARMOR CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"AUTOARMOR CHECK §dDEAKTIVIERT");
		}
		if(Data.checkfastbow.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new FastBow(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"FASTBOW CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"FASTBOW CHECK §dDEAKTIVIERT");
		}
		if(Data.checkkillaura.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new KillAura(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"KILLAURA CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"KILLAURA CHECK §dDEAKTIVIERT");
		}
		if(Data.checkspeed.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new Speed(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"SPEED CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"SPEED CHECK §dDEAKTIVIERT");
		}
		if(Data.checkjesus.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new Jesus(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"JESUS CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"JESUS CHECK §dDEAKTIVIERT");
		}
		if(Data.checkscaffoldwalk.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new ScaffoldWalk(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"SCAFFOLDWALK CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"SCAFFOLDWALK CHECK §dDEAKTIVIERT");
		}
		if(Data.checkfastplace.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new FastPlace(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"FASTPLACE CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"FASTPLACE CHECK §dDEAKTIVIERT");
		}
		if(Data.checkfastbreak.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new FastBreak(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"FASTBREAK CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"FASTBREAK CHECK §dDEAKTIVIERT");
		}
		if(Data.checkinvwalk.equalsIgnoreCase("true")) {
			Bukkit.getPluginManager().registerEvents(new InvWalk(this), this);
			Bukkit.getConsoleSender().sendMessage(prefix+"INVWALK CHECK §dAKTIVIERT");
		}else {
			Bukkit.getConsoleSender().sendMessage(prefix+"INVWALK CHECK §dDEAKTIVIERT");
		}
		Bukkit.getConsoleSender().sendMessage(prefix+getPlaceholder());		
	}
	
	// The license is valid when the remote file's first line is "okay"; any failure counts as invalid.
	public static boolean hasLizenz(String token){
		try {
			// A null token is concatenated as the text "null", so the lookup requests a file named
			// null.yml.
			URL url = new URL("http://updates.example/anticheat/licenses/"+token+".yml");
			BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
			// The comparison ignores case, so "OKAY" also passes. An empty response makes readLine
			// return null, and the resulting NullPointerException falls into the catch and returns
			// false.
			if(!reader.readLine().equalsIgnoreCase("okay"))return false;
			return true;	
		} catch (Exception e) {
			return false;
		}
	}
	
}
