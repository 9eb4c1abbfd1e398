/*
 * Tests the EgoBattle plugin end to end by feeding console lines to the stubbed Server and
 * checking the text each Player recorded in seen, plus the saved config.yml. Every test gets a
 * fresh temporary plugins folder and a new Server, so plugin data and the scheduler clock start
 * from zero, with Admin joined and opped and Bob joined.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EgoBattleTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot(), "world", "world_nether");
		// Bob's join here already records his first sidebar, which statsSidebar checks without
		// joining him again.
		run("join Admin", "op Admin", "join Bob");
	}

	void run(String... lines) throws Exception {
		for (String line : lines) server.run(line);
	}

	List<String> seen(String name) {
		return server.getPlayer(name).seen;
	}

	@Test
	public void help() throws Exception {
		run("Admin /egobattle", "Bob /egobattle", "Bob /egobattle setspawn", "Bob /egobattle setspec", "Bob /egobattle start");
		assertTrue(seen("Admin").contains("§6/Egobattle setspawn"));
		// Each of Bob's four commands must be refused exactly once, the bare /egobattle included.
		assertEquals(4, seen("Bob").stream().filter(line -> line.endsWith("You don't have Permissions!")).count());
	}

	@Test
	public void setspawn() throws Exception {
		run("tp Admin world_nether 10.7 65 -3.2 90 5", "Admin /egobattle setspawn", "join Bob");
		// Bob lands on block coordinates: 10.7 floors to 10 and -3.2 to -4, while yaw 90 and pitch
		// 5 stay as given.
		assertTrue(seen("Bob").contains("at world_nether 10.0 65.0 -4.0 90.0 5.0"));
		assertTrue(new String(Files.readAllBytes(folder.getRoot().toPath().resolve("EgoBattle/config.yml"))).contains("Spawn.World: world_nether"));
	}

	@Test
	public void setspecAndDeath() throws Exception {
		run("tp Admin world_nether 1 70 2 0 0", "Admin /egobattle setspec", "kill Bob Admin");
		assertTrue(seen("Bob").contains("effect INVISIBILITY"));
		assertTrue(seen("Bob").contains("at world_nether 1.0 70.0 2.0 0.0 0.0"));
		assertTrue(seen("Bob").contains(Main_2.prefix + "The Player§7 Bob §awas slain §7byAdmin"));
		assertTrue(seen("Admin").contains("level 1"));
		// Cleared so the next check proves that the respawn itself reapplies invisibility.
		seen("Bob").clear();
		run("respawn Bob");
		assertTrue(seen("Bob").contains("effect INVISIBILITY"));
	}

	@Test
	public void statsSidebar() throws Exception {
		assertTrue(seen("Bob").contains("scoreboard SIDEBAR §aStats {kills=0, Tode=0}"));
		run("kill Bob Admin", "join Bob", "join Admin");
		assertTrue(seen("Bob").contains("scoreboard SIDEBAR §aStats {kills=0, Tode=1}"));
		assertTrue(seen("Admin").contains("scoreboard SIDEBAR §aStats {kills=1, Tode=0}"));
	}

	@Test
	public void startGracePeriod() throws Exception {
		// "wait 1799" runs 35980 ticks and PvP must still be off; the extra "wait 1" brings the
		// total to 36000, so PvP must turn on during a tick with the clock between 35980 and
		// 35999.
		run("Admin /egobattle setspawn", "Admin /egobattle start", "wait 1799");
		assertFalse(Bukkit.getWorld("world").getPVP());
		for (int i = 1; i <= 5; i++) assertTrue(seen("Bob").contains(Main_2.prefix + "The grace period ends in " + i + " seconds"));
		run("wait 1");
		assertTrue(Bukkit.getWorld("world").getPVP());
	}
}
