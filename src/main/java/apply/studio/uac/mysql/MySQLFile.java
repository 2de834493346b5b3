/*
 * Keeps the MySQL connection settings in plugins/UAC/mysql.yml. setStandart writes default host,
 * port, database, user and password into the file, and readData copies the file's values into
 * MySQL's static fields.
 */
package apply.studio.uac.mysql;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MySQLFile
{
    /**
     * Must run before readData. Keys already present in the file keep their values.
     */
    public void setStandart()
    {
        File file = getFile();
        // If the file does not exist yet, the configuration loads empty, so the first save writes
        // all five defaults.
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        // With copyDefaults on, save adds only the keys the file lacks, so a host or password the
        // user edited is kept.
        cfg.options().copyDefaults(true);

        cfg.addDefault("host", "localhost");
        cfg.addDefault("port", "3306");
        cfg.addDefault("database", "uac");
        cfg.addDefault("username", "root");
        cfg.addDefault("password", "password");

        try
        {
            cfg.save(file);
        } catch (IOException e)
        {
            Bukkit.getConsoleSender().sendMessage("§cMySQL config could not created!");
        }
    }

    public static File getFile()
    {
        // The path is relative, so it resolves against the server's working directory.
        return new File("plugins/UAC", "mysql.yml");
    }

    /**
     * Hands the settings to MySQL; connect uses them.
     */
    public void readData()
    {
        FileConfiguration cfg = YamlConfiguration.loadConfiguration(getFile());
        MySQL.host = cfg.getString("host");
        MySQL.port = cfg.getString("port");
        MySQL.database = cfg.getString("database");
        MySQL.username = cfg.getString("username");
        MySQL.password = cfg.getString("password");
    }
}
