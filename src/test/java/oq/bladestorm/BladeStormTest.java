/*
 * Drives the plugin end to end with Console lines such as "join Steve", "tick" and "Steve
 * /watchthis", then checks the stands in Bukkit.world and the messages each sender kept. Every
 * test calls start first; the Console constructor clears Bukkit's static players, world and tasks,
 * so no state carries over between tests.
 */
package oq.bladestorm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

/**
 * The plugin's jobs, run through the stand-in server's console.
 */
class BladeStormTest {
	static final String V18 = "1.18.2-R0.1-SNAPSHOT";
	@TempDir
	File dir;
	Console console;
	BladeStorm pl;

	/**
	 * Must run before the other helpers, because it sets console and pl, which they read.
	 */
	void start(String version, String... lines) throws Exception {
		console = new Console(dir, version);
		pl = (BladeStorm) console.plugin;
		run(lines);
	}

	void run(String... lines) throws Exception {
		for (String line : lines)
			console.run(line);
	}

	/**
	 * Bukkit.players keeps only the newest Player per name, so after a rejoin this reads the new
	 * object's messages.
	 */
	static List<String> msgs(String name) {
		return Bukkit.players.get(name).messages;
	}

	/**
	 * Entity.remove drops a stand from this list, so index 0 is the first blade still standing, in
	 * spawn order.
	 */
	static List<ArmorStand> stands() {
		return Bukkit.world.entities;
	}

	/**
	 * The 1e-3 tolerance absorbs the rounded expected values, such as 1.1071 for 0.4 + cos 45°.
	 */
	static void assertAt(double x, double y, double z, ArmorStand stand) {
		Location l = stand.getLocation();
		assertArrayEquals(new double[] { x, y, z }, new double[] { l.getX(), l.getY(), l.getZ() }, 1e-3);
	}

	/**
	 * Only the end is matched, because Utils.format puts the prefix and colour codes in front.
	 */
	static void assertLast(String end, List<String> messages) {
		assertTrue(messages.get(messages.size() - 1).endsWith(end), messages.toString());
	}

	/**
	 * The reload is sent as the console, which passes every permission check.
	 */
	void reload(String settings) throws Exception {
		Files.writeString(new File(dir, "BladeStorm/settings.yml").toPath(), settings);
		run("/bsrl");
	}

	@Test
	void enableWritesFilesAndBuildsItem() throws Exception {
		start(V18);
		assertEquals(18, BladeStorm.serverVersion);
		assertTrue(new File(dir, "BladeStorm/messages.yml").exists());
		assertEquals("DIAMOND_SWORD x 1", BladeStorm.itemStack.toString());
	}

	@Test
	void watchThisSpawnsUnderPlayerAndTickMovesOntoArc() throws Exception {
		start(V18, "join Steve", "tick", "Steve /watchthis");
		assertLast("Your blades are out.", msgs("Steve"));
		assertEquals(5, stands().size());
		// Before any tick on 1.18, the first stand is expected at height 64.12, half a block above
		// its arc place of 63.62.
		assertAt(0.4, 64.12, 0, stands().get(0));
		assertSame(BladeStorm.itemStack, stands().get(0).getEquipment().getItemInMainHand());
		run("tick");
		// The five points lie on a circle of radius 1 around (0.4, 64.62), one block below the eye
		// height 64 + 1.62: the bottom, two at 45° below the sides (0.4 ± 0.7071, 64.62 − 0.7071),
		// then right and left.
		double[][] arc = { { 0.4, 63.62 }, { -0.3071, 63.9129 }, { 1.1071, 63.9129 }, { 1.4, 64.62 }, { -0.6, 64.62 } };
		for (int i = 0; i < 5; i++)
			assertAt(arc[i][0], arc[i][1], 0, stands().get(i));
		// Yaw 90 faces -x, so the 0.4 side offset moves from x to z, giving (10, 63.62, 10.4).
		run("move Steve 10 64 10 90 0", "tick");
		assertAt(10, 63.62, 10.4, stands().get(0));
		run("Steve /watchthis");
		assertLast("Your blades are put away.", msgs("Steve"));
		assertTrue(stands().isEmpty());
	}

	@Test
	void belowVersion18StandsSpawnOnArc() throws Exception {
		// Below 1.18 the stands appear straight on the arc, with no half-block lift.
		start("1.16.5-R0.1-SNAPSHOT", "join Steve", "tick", "Steve /watchthis");
		assertAt(0.4, 63.62, 0, stands().get(0));
		assertAt(-0.6, 64.62, 0, stands().get(4));
	}

	@Test
	void watchThisRefusals() throws Exception {
		start(V18, "join Steve", "tick", "/watchthis");
		assertLast("Console can't use this command!", console.messages);
		// usepermission: true makes /watchthis need a permission, and the Player class grants
		// permissions only to ops.
		reload("usepermission: true\nitemstack:\n  amount: 2\n");
		run("Steve /watchthis");
		assertLast("You don't have permission to do this!", msgs("Steve"));
		run("op Steve", "Steve /watchthis");
		assertEquals(5, stands().size());
	}

	@Test
	void firedBladeFliesAlongLookAndCountCarries() throws Exception {
		start(V18, "join Steve", "tick", "Steve /watchthis", "tick", "click Steve", "tick");
		ArmorStand fired = pl.flyingSwords.get(0).sword;
		// The fired blade is the last stand, at (-0.6, 64.62); one move along yaw 0, which faces
		// +z, adds 1 to z.
		assertAt(-0.6, 64.62, 1, fired);
		// After 40 more ticks the blade has made FlyingSword's 40 moves, so it is expected gone
		// from both lists.
		run("tick 40");
		assertTrue(pl.flyingSwords.isEmpty());
		assertFalse(stands().contains(fired));
		// Putting the set away and taking it out again shows four stands: a fired blade is not
		// given back.
		run("Steve /watchthis", "Steve /watchthis");
		assertEquals(4, stands().size());
	}

	@Test
	void onlyLeftClicksOfEnabledSetsFire() throws Exception {
		start(V18, "join Steve", "tick", "click Steve", "Steve /watchthis");
		Player steve = Bukkit.players.get("Steve");
		Bukkit.pluginManager.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
		assertTrue(pl.flyingSwords.isEmpty());
		Bukkit.pluginManager.callEvent(new PlayerInteractEvent(steve, Action.LEFT_CLICK_BLOCK));
		assertEquals(1, pl.flyingSwords.size());
	}

	@Test
	void noAmmoUntilRestored() throws Exception {
		start(V18, "join Steve", "op Steve", "tick", "Steve /watchthis");
		// Five clicks empty the set, and 42 ticks outlast each blade's 40 moves.
		run("click Steve", "click Steve", "click Steve", "click Steve", "click Steve", "tick 42");
		run("Steve /watchthis", "Steve /watchthis");
		assertLast("You have no blades left.", msgs("Steve"));
		run("Steve /restoreblades");
		assertLast("Your blades have been restored.", msgs("Steve"));
		// Restoring refills the set without bringing it out; the next /watchthis shows all five.
		assertTrue(stands().isEmpty());
		run("Steve /watchthis");
		assertEquals(5, stands().size());
	}

	@Test
	void restoreBladesForOthersAndErrors() throws Exception {
		start(V18, "join Steve", "join Alex", "tick", "Steve /watchthis", "click Steve", "tick 42");
		// The console restores Steve's set while it is out, so his four stands become five at
		// once; Alex is not op.
		run("/restoreblades Steve", "Alex /restoreblades Steve");
		assertEquals(5, stands().size());
		assertLast("Your blades have been restored.", msgs("Steve"));
		assertLast("You don't have permission to do this!", msgs("Alex"));
		// In order, the expected messages answer: restoring Steve, no name, a name with "!", an
		// unknown name, and two names.
		run("/restoreblades", "/restoreblades a!", "/restoreblades Nobody", "/restoreblades Steve Alex");
		assertEquals(List.of("&aBlades restored.", "Use /restoreblades (username)", "No such player found!",
				"No such player found!", "/restoreblades (optional player)").stream().map(pl.utils::format).toList(), console.messages);
	}

	@Test
	void reloadReadsSettingsWithItemFallback() throws Exception {
		start(V18, "join Steve", "/bsrl x", "Steve /bladestormrl");
		assertLast("/bladestormrl", console.messages);
		assertLast("You don't have permission to do this!", msgs("Steve"));
		reload("itemstack:\n  type: IRON_SWORD\n  amount: 2\n");
		assertLast("Plugin reloaded!", console.messages);
		assertEquals("IRON_SWORD x 2", BladeStorm.itemStack.toString());
		// NOT_AN_ITEM is no Material, so Material.valueOf in ItemStack.deserialize throws; the
		// item is still expected to be one diamond sword.
		reload("itemstack:\n  type: NOT_AN_ITEM\n");
		assertEquals("DIAMOND_SWORD x 1", BladeStorm.itemStack.toString());
	}

	@Test
	void quitRemovesStandsAndRejoinFollowsNewPlayer() throws Exception {
		start(V18, "join Steve", "tick", "Steve /watchthis", "tick", "click Steve", "tick 42", "quit Steve");
		assertTrue(stands().isEmpty());
		// The arc follows the new Player object made by the rejoin: after the move the first blade
		// sits at (10, 63.62, 10.4).
		run("join Steve", "tick", "Steve /watchthis", "move Steve 10 64 10 90 0", "tick");
		assertEquals(4, stands().size());
		assertAt(10, 63.62, 10.4, stands().get(0));
	}

	@Test
	void disableRemovesStands() throws Exception {
		start(V18, "join Steve", "tick", "Steve /watchthis", "stop");
		assertTrue(stands().isEmpty());
	}
}
