package apply.studio.uac.mysql;

import apply.studio.uac.UAC;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * One row a player: his UUID, how often a check hit him, and the names of the checks that did.
 * Without a connection every call does nothing, so the plugin runs on without a database.
 */
public class MySQL
{
    public static String host;
    public static String port;
    public static String database;
    public static String username;
    public static String password;
    public static Connection con;

    /**
     * A failed connect is told on the console and leaves the plugin unconnected.
     */
    public static void connect()
    {
        if (isConnected())
        {
            return;
        }
        try
        {
            con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
        } catch (SQLException e)
        {
            Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§cMySQL Verbindung fehlgeschlagen: " + e.getMessage());
        }
    }

    public static void disconnect()
    {
        try
        {
            con.close();
        } catch (SQLException ignored)
        {
        }
        con = null;
    }

    public static boolean isConnected()
    {
        return con != null;
    }

    public static void createTable()
    {
        update("CREATE TABLE IF NOT EXISTS UAC (UUID VARCHAR(36) PRIMARY KEY, COUNT INT NOT NULL DEFAULT 0, FLAGS VARCHAR(255))");
    }

    /**
     * A rejoin adds no second row.
     */
    public static void insertUser(UUID uuid)
    {
        update("INSERT IGNORE INTO UAC (UUID) VALUES (?)", uuid.toString());
    }

    public static void addCOUNT(UUID uuid)
    {
        update("UPDATE UAC SET COUNT = COUNT + 1 WHERE UUID = ?", uuid.toString());
    }

    /**
     * Adds the check's name to the player's comma-separated FLAGS once, e.g. "FLY,SPEED".
     */
    public static void addFlag(UUID uuid, String flag)
    {
        update("UPDATE UAC SET FLAGS = CONCAT_WS(',', FLAGS, ?) WHERE UUID = ? AND FIND_IN_SET(?, COALESCE(FLAGS, '')) = 0",
                flag, uuid.toString(), flag);
    }

    private static void update(String sql, String... values)
    {
        if (!isConnected())
        {
            return;
        }
        try (PreparedStatement ps = con.prepareStatement(sql))
        {
            for (int i = 0; i < values.length; i++)
            {
                ps.setString(i + 1, values[i]);
            }
            ps.executeUpdate();
        } catch (SQLException e)
        {
            Bukkit.getConsoleSender().sendMessage(UAC.getPrefix() + "§cMySQL Fehler: " + e.getMessage());
        }
    }
}
