/*
 * Runs the plug-in end to end. Each test deletes config.yml and stats.yml, enables the plug-in
 * through Bukkit.enable, and feeds console lines through Bukkit.line while System.out is swapped
 * for a buffer. Tests then check the captured text, and they read stats.yml straight from disk, so
 * they see only what the plug-in has saved. Players get name-based offline UUIDs, which uuid
 * recomputes to find their entries. After each test the server is stopped and the real standard
 * output is restored.
 */
package net.jalvorix.ultimatevotepoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Enables the plug-in through the stand-in server in a clean data folder, and drives it with
 * console lines as a user would.
 */
public class VotePointsTest {

	/**
	 * Must match the data folder that JavaPlugin builds from plugin.yml's name, relative to the
	 * working directory, or the cleanup and the stats reads miss the real files.
	 */
	private File folder = new File("plugins/UltimateVotePoints");
	/**
	 * Kept so that stop can put standard output back after start redirects it.
	 */
	private PrintStream stdout = System.out;
	/**
	 * Collects all printed output while System.out is redirected; run resets it, so each call
	 * returns only its own lines.
	 */
	private ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private VotePoints plugin;

	@BeforeEach
	public void start() throws Exception {
		//Clean data folder
		new File(this.folder, "config.yml").delete();
		// With stats.yml gone, every test starts with no balances; delete just returns false when
		// the file is absent.
		new File(this.folder, "stats.yml").delete();
		// Autoflush and UTF-8 keep the buffer complete and in the same encoding that run decodes.
		System.setOut(new PrintStream(this.printed, true, "UTF-8"));
		// Loads the main class that plugin.yml names and calls onEnable; the first test checks
		// that this wrote both files.
		this.plugin = (VotePoints) Bukkit.enable(VotePoints.class.getClassLoader());
	}

	@AfterEach
	public void stop() {
		// Disables the plug-in and drops the joined players and listeners, so no test sees another
		// test's players.
		Bukkit.stop();
		System.setOut(this.stdout);
	}

	//Run console lines and return what they printed
	private String run(String... lines) {
		this.printed.reset();
		for(String line : lines)
			Bukkit.line(line);
		return new String(this.printed.toByteArray(), StandardCharsets.UTF_8);
	}

	private String uuid(String name) {
		// Gives the same UUID that a join line gives, e.g. "join Alex" stores under the UUID of
		// OfflinePlayer:Alex.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	//The points that stats.yml holds for a player
	private Object points(String name) {
		// Gives null for a player with no entry.
		return YamlConfiguration.loadConfiguration(new File(this.folder, "stats.yml")).get(uuid(name));
	}

	@Test
	public void enablingWritesTheDataFolderAndRegistersBothCommands() {
		assertTrue(new File(this.folder, "config.yml").exists());
		assertTrue(new File(this.folder, "stats.yml").exists());
		// From the console both executors return false, so the usage shows
		assertEquals("/votepoints [add <player> <points>]\n/voteshop\n", run("votepoints", "voteshop"));
	}

	@Test
	public void firstJoinStoresOnePointAndLaterJoinsKeepTheBalance() {
		run("join Alex");
		assertEquals(1, points("Alex"));
		// The vote adds one, making 2; the second join must not reset it to 1.
		run("vote Alex", "join Alex");
		assertEquals(2, points("Alex"));
	}

	@Test
	public void voteRewardsOnlyAnOnlineVoterAndTellsEveryone() {
		String out = run("join Steve", "join Alex", "vote Alex");
		assertTrue(out.contains("[Alex] [VotePoints] Thanks for voting! You got 1 vote point."));
		assertTrue(out.contains("[Steve] [VotePoints] Alex voted for the server."));
		assertTrue(out.contains("[Alex] [VotePoints] Alex voted for the server."));
		assertEquals(2, points("Alex"));
		assertEquals(1, points("Steve"));
		// Bob never joined, so the vote prints nothing and creates no entry.
		assertEquals("", run("vote Bob"));
		assertNull(points("Bob"));
	}

	@Test
	public void votePointsShowsTheSendersOwnBalance() {
		String out = run("join Steve", "join Alex", "vote Alex", "player Alex votepoints", "player Steve votepoints");
		assertTrue(out.contains("[Alex] [VotePoints] You have 2 vote points."));
		assertTrue(out.contains("[Steve] [VotePoints] You have 1 vote points."));
	}

	@Test
	public void onlyAModeratorAddsPointsAndOnlyToAnOnlinePlayer() {
		run("join Steve", "join Alex", "op Steve");
		// Alex had 1 from joining, so adding 5 gives 6.
		assertEquals("[Steve] [VotePoints] Gave 5 vote points to Alex.\n", run("player Steve votepoints add Alex 5"));
		assertEquals(6, points("Alex"));
		// Without op, hasPermission is false: the denial prints first, then the usage because the
		// executor returns false.
		assertEquals("[Alex] [VotePoints] You do not have permission to do that.\n[Alex] /votepoints [add <player> <points>]\n", run("player Alex votepoints add Steve 5"));
		assertEquals(1, points("Steve"));
		// A target who is offline gets no reply and no entry, even from an op.
		assertEquals("", run("player Steve votepoints add Bob 5"));
		assertNull(points("Bob"));
	}

	@Test
	public void voteShopShowsEachItemInItsSlotAndThePlaceholderElsewhere() {
		run("join Alex");
		String out = run("player Alex voteshop");
		assertTrue(out.contains("[Alex] opened Vote Shop\n"));
		assertTrue(out.contains("slot 2: DIAMOND:0 x1 Diamond [Costs 10 vote points] [HIDE_ENCHANTS] {DURABILITY=1}\n"));
		assertTrue(out.contains("slot 6: GOLDEN_APPLE:0 x2 Golden Apple [Costs 5 vote points] [] {}\n"));
		// Splitting with limit -1 keeps trailing pieces, so the piece count minus one is the
		// number of panes printed.
		assertEquals(7, out.split("STAINED_GLASS_PANE:7 x1", -1).length - 1);
		// Any argument makes the shop command print its usage instead of opening.
		assertEquals("[Alex] /voteshop\n", run("player Alex voteshop 1"));
	}

	@Test
	public void shopClickBuysOnlyWhatThePlayerCanAfford() {
		// 5 points: exactly the golden apple's cost
		run("join Alex", "op Alex", "player Alex votepoints add Alex 4", "player Alex voteshop");
		assertEquals("[Alex] closed Vote Shop\n[Alex] [VotePoints] You bought Golden Apple for 5 vote points.\nConsole ran: /give Alex golden_apple 2\nclick cancelled: true\n", run("click Alex 6"));
		assertEquals(0, points("Alex"));
		run("player Alex voteshop");
		// With 0 points the diamond's cost of 10 is too much, and nothing is deducted.
		assertEquals("[Alex] closed Vote Shop\n[Alex] [VotePoints] You do not have enough vote points.\nclick cancelled: true\n", run("click Alex 2"));
		assertEquals(0, points("Alex"));
		// The regex first drops the shop's open and slot lines; a pane click only cancels.
		assertEquals("click cancelled: true\n", run("player Alex voteshop", "click Alex 0").replaceAll("\\[Alex\\].*\n", ""));
	}

	@Test
	public void pointsChangesReachStatsFileAndLoadBackAfterARestart() throws Exception {
		// Each Points change must reach stats.yml at once, because points() reads only the file.
		this.plugin.getPoints().set(uuid("Alex"), 7);
		assertEquals(7, points("Alex"));
		this.plugin.getPoints().add(uuid("Alex"), 3);
		assertEquals(10, points("Alex"));
		this.plugin.getPoints().remove(uuid("Alex"), 4);
		assertEquals(6, points("Alex"));
		// 7 + 3 - 4 = 6; the fresh plug-in must read the 6 back from stats.yml.
		Bukkit.stop();
		this.plugin = (VotePoints) Bukkit.enable(VotePoints.class.getClassLoader());
		assertEquals(6, (int) this.plugin.getPoints().get(uuid("Alex")));
	}
}
