/*
 * Tests the MySQL storage against a live database. connect writes the port into mysql.yml,
 * restarts the plugin, connects and creates the table; the tests then check the row that joins and
 * flags leave for a player.
 */
package apply.studio.uac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import apply.studio.uac.checks.FastPlace;
import apply.studio.uac.mysql.MySQL;
import apply.studio.uac.mysql.MySQLFile;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Runs against the MariaDB that .ci/run starts, as src/test/resources/mysql.yml names it. */
class MySQLTest extends ServerTest {

	/** Starts with the test's mysql.yml at the port, then connects as onEnable's licensed branch does. */
	void connect(String port) throws Exception {
		byte[] yml = Files.readAllBytes(Paths.get(getClass().getResource("/mysql.yml").toURI()));
		// The resource text has 3306 replaced, so the same file can point at a closed port such as
		// "1".
		Files.write(MySQLFile.getFile().toPath(), new String(yml, "UTF-8").replace("3306", port).getBytes("UTF-8"));
		start();
		MySQL.connect();
		MySQL.createTable();
	}

	@AfterEach
	void disconnect() {
		// disconnect runs only while a connection is open, since it closes con.
		if (MySQL.isConnected()) {
			MySQL.disconnect();
		}
	}

	String row(Player p) throws Exception {
		// Each row for the UUID is appended as "count flags;", so a duplicate row from a rejoin
		// would show as a second entry.
		try (PreparedStatement ps = MySQL.con.prepareStatement("SELECT COUNT, FLAGS FROM UAC WHERE UUID = ?")) {
			ps.setString(1, p.getUniqueId().toString());
			ResultSet rs = ps.executeQuery();
			String row = "";
			while (rs.next()) {
				row += rs.getInt(1) + " " + rs.getString(2) + ";";
			}
			return row;
		}
	}

	boolean place(Player p, int z) {
		return call(new BlockPlaceEvent(world.getBlockAt(0, 65, z), p)).isCancelled();
	}

	@Test
	void joinMakesOneRowAndAHitIsCountedAndRecorded() throws Exception {
		connect("3306");
		assertTrue(MySQL.isConnected());
		Player p = join("Alex");
		Bukkit.quit(p);
		Bukkit.join(p);
		// A quit and rejoin leave one row, with COUNT 0 and FLAGS null.
		assertEquals("0 null;", row(p));
		p.teleport(new Location(world, 0.5, 65, 0.5, 0, 90));
		// While the player looks down, the quick second place trips only FastPlace. Facing ahead,
		// ScaffoldWalk adds its name, and a repeat raises COUNT without changing FLAGS.
		place(p, 1);
		assertTrue(place(p, 2));
		assertEquals("1 FASTPLACE;", row(p));
		p.teleport(new Location(world, 0.5, 65, 0.5));
		// only ScaffoldWalk hits now: FastPlace's 52 ms would run across the database's writes
		FastPlace.last.remove(p);
		place(p, 3);
		assertEquals("2 FASTPLACE,SCAFFOLDWALK;", row(p));
		FastPlace.last.remove(p);
		place(p, 4);
		assertEquals("3 FASTPLACE,SCAFFOLDWALK;", row(p));
		Player admin = join("Admin", "uac.admin");
		Bukkit.dispatchCommand(admin, "uac gui");
		click(admin, 8);
		click(admin, 30);
		assertTrue(heard(admin.messages, "Verbindung erfolgreich"));

		// A reload leaves MySQL unconnected.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "rl");
		assertFalse(MySQL.isConnected());
	}

	@Test
	void withoutADatabaseThePluginRunsOn() throws Exception {
		// Port 1 makes the connect fail, yet FastPlace still cancels the second place.
		connect("1");
		assertFalse(MySQL.isConnected());
		assertTrue(heard(console(), "§cMySQL Verbindung fehlgeschlagen"));
		Player p = join("Alex");
		p.teleport(new Location(world, 0.5, 65, 0.5, 0, 90));
		place(p, 1);
		assertTrue(place(p, 2));
	}
}
