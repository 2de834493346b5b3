/*
 * Reads and writes the plugin's YAML config at plugins/UAC/config.yml. setStandart writes a
 * default for every missing key, and readData then copies each setting into the static string
 * fields that other classes read. Each set* helper reloads the file, changes one key under a fixed
 * section and saves it. The setters do not touch the cached fields, so their changes show there
 * only after readData runs again.
 */
package apply.studio.uac.util;

import apply.studio.uac.UAC;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Data
{
    /**
     * Static cache filled by readData; each field stays null until then, and flags are kept as
     * strings, not booleans.
     */
    public static String joinMessage;
    public static String quitMessage;
    public static String checkfly;
    public static String checkjesus;
    public static String checkspeed;
    public static String checkfastbow;
    public static String checkkillaura;
    public static String antilag;
    public static String captcha;
    public static String checkscaffoldwalk;
    public static String canbuild;
    public static String checktower;
    public static String checkfastbreak;
    public static String checkinvwalk;
    public static String checkautoarmor;
    public static String checkfastplace;
    public static String ki;
    public static String bancommand;
    public static String pingcommand;
    public static String blacklist;

    /**
     * With copyDefaults(true), save writes the default for each key absent from the file while
     * keeping values already there, so an edited config survives a restart.
     */
    public void setStandart()
    {
        File file = new File("plugins/UAC", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        cfg.options().copyDefaults(true);

        cfg.addDefault("checkforversion", "true");

        cfg.addDefault("token", "none");

        cfg.addDefault("messages.banCommand", "/ban %NAME% %GRUND%");
        cfg.addDefault("messages.joinMessage", "&e%NAME% joined the game");
        cfg.addDefault("messages.quitMessage", "&e%NAME% left the game");

        cfg.addDefault("player.wordblacklist", "hurensohn,arschloch,wichser,.net,.de,.eu,.tk,.ml");
        cfg.addDefault("player.captcha", "true");
        cfg.addDefault("player.canbuild", "true");

        cfg.addDefault("command.ping", "true");

        cfg.addDefault("performance.antilag", "true");
        cfg.addDefault("performance.ki", "true");

        cfg.addDefault("checks.invwalk", "true");
        cfg.addDefault("checks.fly", "true");
        cfg.addDefault("checks.fastbow", "true");
        cfg.addDefault("checks.killaura", "true");
        cfg.addDefault("checks.speed", "true");
        cfg.addDefault("checks.jesus", "true");
        cfg.addDefault("checks.scaffoldwalk", "true");
        cfg.addDefault("checks.tower", "true");
        cfg.addDefault("checks.fastbreak", "true");
        cfg.addDefault("checks.fastplace", "true");
        cfg.addDefault("checks.autoarmor", "true");

        try
        {
            // Saves to getFile(), the same path loaded above; a failure is only logged to the
            // console.
            cfg.save(getFile());
        } catch (IOException e)
        {
            Bukkit.getConsoleSender().sendMessage("§cConfig could not created!");
        }
    }

    public static File getFile()
    {
        return new File("plugins/UAC", "config.yml");
    }

    public static FileConfiguration getFileConfiguration()
    {
        // Parses the file anew on each call, so the result reflects the latest save.
        return YamlConfiguration.loadConfiguration(getFile());
    }

    public void readData()
    {
        FileConfiguration cfg = getFileConfiguration();
        // Writes into UAC's static fields rather than this class's.
        UAC.token = cfg.getString("token");
        UAC.checkversion = cfg.getString("checkforversion");


        // Strips every slash, so "/ban %NAME% %GRUND%" becomes "ban %NAME% %GRUND%"; a missing key
        // makes getString return null and replace throw, so setStandart must have run first.
        bancommand = cfg.getString("messages.banCommand").replace("/", "");
        // Converts & colour codes to the § form, e.g. "&e%NAME% joined the game" becomes "§e%NAME%
        // joined the game".
        joinMessage = cfg.getString("messages.joinMessage").replace("&", "§");
        quitMessage = cfg.getString("messages.quitMessage").replace("&", "§");

        checkfly = cfg.getString("checks.fly");
        checkfastbow = cfg.getString("checks.fastbow");
        checkkillaura = cfg.getString("checks.killaura");
        checkspeed = cfg.getString("checks.speed");
        checkjesus = cfg.getString("checks.jesus");
        checkscaffoldwalk = cfg.getString("checks.scaffoldwalk");
        antilag = cfg.getString("performance.antilag");
        ki = cfg.getString("performance.ki");

        captcha = cfg.getString("player.captcha");
        // Stored as the raw comma-separated string, not split into words.
        blacklist = cfg.getString("player.wordblacklist");
        canbuild = cfg.getString("player.canbuild");
        pingcommand = cfg.getString("command.ping");
        checktower = cfg.getString("checks.tower");
        checkfastbreak = cfg.getString("checks.fastbreak");
        checkinvwalk = cfg.getString("checks.invwalk");
        checkfastplace = cfg.getString("checks.fastplace");
        checkautoarmor = cfg.getString("checks.autoarmor");
    }

    /**
     * A failed save is silently ignored, and UAC.token is not updated here.
     */
    public static void setToken(String token)
    {
        File file = new File("plugins/UAC", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        cfg.set("token", token);

        try
        {
            cfg.save(file);
        } catch (IOException ignored)
        {
        }
    }

    /**
     * Stores the value under "checks." plus the name, e.g. setCheck("fly", "false") sets
     * checks.fly; reloading first keeps all other keys in the saved file.
     */
    public static void setCheck(String check, String value)
    {
        File file = new File("plugins/UAC", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        cfg.set("checks."+check, value);

        try
        {
            cfg.save(file);
        } catch (IOException ignored)
        {
        }
    }

    /**
     * Same reload-set-save pattern, under the "command." section.
     */
    public static void setCommand(String command, String value)
    {
        File file = new File("plugins/UAC", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        cfg.set("command."+command, value);

        try
        {
            cfg.save(file);
        } catch (IOException ignored)
        {
        }
    }

    /**
     * Same reload-set-save pattern, under the "performance." section.
     */
    public static void setPerformance(String performance, String value)
    {
        File file = new File("plugins/UAC", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        cfg.set("performance."+performance, value);

        try
        {
            cfg.save(file);
        } catch (IOException ignored)
        {
        }
    }

    /**
     * Same reload-set-save pattern, under the "player." section.
     */
    public static void setPlayer(String key, String value)
    {
        File file = new File("plugins/UAC", "config.yml");
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        cfg.set("player."+key, value);

        try
        {
            cfg.save(file);
        } catch (IOException ignored)
        {
        }
    }

    public static void deleteFile()
    {
        // File.delete returns false rather than throwing when the file is absent; the result is
        // ignored.
        getFile().delete();
    }
}
