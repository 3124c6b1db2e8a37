/*
 * These tests boot the server on its own console, with the Survive plugin loaded, and check three
 * things after each batch of console lines: what was printed, what the world now holds and what
 * ended up in config.yml. A test may hand start some config lines that force a chance to 0 or 100,
 * which makes a random outcome certain. restart stops the running server and builds a new one over
 * the same folder, so a test can see what survives on disk. Each test gets a new instance of this
 * class, so the output buffer belongs to one test only.
 */
package me.dorretia.plugin;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Pattern;

import me.dorretia.inventories.Backpacks;
import me.dorretia.inventories.Functions;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

// Starts the stand-in server with Survive as the console does, and drives it with console lines.
public class SurviveTest {

	private File root;
	private File config;
	/**
	 * Every server made in this test prints into this one buffer, and run empties it before each
	 * batch.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	// Starts in a new folder, writing config.yml first when lines are given.
	private void start(String... lines) throws Exception {
		// System.nanoTime gives each start a folder of its own, so a second start in the same test
		// begins with no config.yml and no saved players.
		root = new File("target/servers/" + System.nanoTime());
		config = new File(root, "plugins/Survive/config.yml");
		// With no lines given, no file is written, so the plugin's first start has to write its
		// bundled defaults itself.
		if (lines.length > 0) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), Arrays.asList(lines));
		}
		restart();
	}

	private void restart() throws Exception {
		// The old server is stopped, which disables its plugins, before a new one is built over
		// the same root; the new one then reads whatever the old one left in config.yml.
		if (server != null) {
			server.stop();
		}
		// Autoflush is on, so each println reaches the buffer before run reads it back.
		server = new Server(root, new PrintStream(out, true, "UTF-8"));
		server.start();
	}

	// What the console lines print.
	private String run(String... lines) throws Exception {
		// Clearing first means the result holds only what these lines print, not the "Enabled" and
		// "Stopped" lines from start or restart.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	private static int count(String text, String part) {
		// A limit of -1 keeps trailing empty pieces, so n matches always give n + 1 pieces: "x.0 y
		// x.0" split on "x.0" gives "", " y ", "", a count of 2. Pattern.quote makes dots in parts
		// like "5.0" match literally.
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	private String saved() throws Exception {
		return new String(Files.readAllBytes(config.toPath()), "UTF-8");
	}

	@Test
	public void firstStartWritesTheDefaultsAndStopSaves() throws Exception {
		start();
		// The parsed YAML is compared rather than the text, so key order and layout may differ
		// from the bundled /config.yml.
		assertEquals(new Yaml().<Object>load(getClass().getResourceAsStream("/config.yml")), new Yaml().load(saved()));
		start("stoneFrom: {stoneChance: 7}");
		// Starting does not rewrite a file it was given, and the flow style stays as written.
		assertEquals("stoneFrom: {stoneChance: 7}\n", saved());
		run("stop");
		// Only stop saves, and it writes block style; no default section is added, only the given
		// one is kept.
		assertEquals("stoneFrom:\n  stoneChance: 7\n", saved());
	}

	@Test
	public void healsYourself() throws Exception {
		start();
		// The hit takes Alex from 20 to 15, so info must print 20.0 straight after the heal
		// message.
		String said = run("join Alex op", "Alex hit 5", "Alex /heal", "Alex info");
		assertThat(said, containsString("[Alex] §eYou've been magically §6healed!\nAlex health 20.0"));
	}

	@Test
	public void healsAnotherOnlinePlayerForAnOpOnly() throws Exception {
		start();
		// Nobody is not online and gets the red answer. In the next run Bob is not op, so neither
		// of his /heal lines may lift him above 15.0.
		String said = run("join Alex op", "join Bob", "Bob hit 5", "Alex /heal Bob", "Alex /heal Nobody", "Bob info");
		assertThat(said, containsString("[Alex] §eYou've magically healed §6Bob\n[Bob] §eYou've been magically §6healed §eby §2Alex\n"));
		assertThat(said, containsString("[Alex] §4Nobody§c is not online!\nBob health 20.0"));
		assertThat(run("Bob hit 5", "Bob /heal", "Bob /heal Alex", "Bob info"), containsString("Bob health 15.0"));
	}

	@Test
	public void setsHome() throws Exception {
		start();
		assertThat(run("join Alex", "Alex move 3 70 -4", "Alex /home set"), containsString("[Alex] §aHome set!"));
		// The home is saved under the player's name as doubles, so 3 70 -4 becomes 3.0, 70.0,
		// -4.0.
		assertThat(saved(), containsString("Alex:\n  home:\n    x: 3.0\n    y: 70.0\n    z: -4.0\n"));
	}

	@Test
	public void goesHomeAlsoAfterARestart() throws Exception {
		start();
		run("join Alex", "Alex move 3 70 -4", "Alex /home set");
		restart();
		// Joining puts Alex at 0 64 0, so only the home teleport can bring him to 3.0 70.0 -4.0.
		assertThat(run("join Alex", "Alex /home", "Alex info"), containsString("[Alex] §aTeleporting you to home.\nAlex health 20.0 fire 0 at 3.0 70.0 -4.0"));
	}

	@Test
	public void opensABackpackForAnOpOnly() throws Exception {
		start();
		assertThat(run("join Alex op", "Alex /mybackpack", "Alex info"), containsString("[Alex] New backpack created!\n"));
		assertThat(run("Alex close", "Alex /mybackpack", "Alex info"), containsString("[Alex] Opening Inventory!\n"));
		assertThat(run("Alex info"), containsString("view Alex's Backpack []"));
		// Bob is not op, so /mybackpack must print nothing at all.
		assertEquals("", run("join Bob", "Bob /mybackpack"));
	}

	@Test
	public void keepsWhatIsClickedIntoTheBackpackAlsoAfterARestart() throws Exception {
		start();
		// The click swaps the 5 diamonds on the cursor into slot 3 of the open backpack; saved
		// shows them there before any restart.
		run("join Alex op", "Alex /mybackpack", "Alex cursor DIAMOND 5", "Alex click 3", "Alex close");
		assertThat(saved(), containsString("slot3:\n      item:\n        type: DIAMOND\n        amount: 5"));
		restart();
		assertThat(run("join Alex op", "Alex /mybackpack", "Alex info"), containsString("view Alex's Backpack [3=DIAMOND x5]"));
	}

	@Test
	public void deletesABackpack() throws Exception {
		start();
		run("join Alex op", "Alex /mybackpack", "Alex close");
		Functions packs = new Backpacks();
		// The plugin's delInv is called directly, as no console line reaches it; Alex is the only
		// player online, so the first one is him.
		packs.delInv((Player) Survive.getPlugin().getServer().getOnlinePlayers().iterator().next());
		assertThat(saved(), not(containsString("Alex")));
		assertThat(run("Alex /mybackpack"), containsString("[Alex] New backpack created!"));
	}

	@Test
	public void coalOreDropsADiamond() throws Exception {
		start("diamondCoalFireTorch: {diamondChance: 100}");
		assertThat(run("join Alex", "set 0 60 0 COAL_ORE", "Alex break 0 60 0", "entities"), containsString("item DIAMOND x1"));
	}

	@Test
	public void aPlacedTorchSetsThePlayerOnFire() throws Exception {
		start("diamondCoalFireTorch: {fireChance: 100}");
		assertThat(run("join Alex", "Alex place TORCH 1 64 0", "Alex info"), containsString("fire 50"));
	}

	@Test
	public void aPlayersArrowCatchesFlame() throws Exception {
		start("flameArrowSkellyArrow: {flameArrowChance: 100}");
		String said = run("join Alex", "Alex shoot", "entities");
		assertThat(said, containsString("[Alex] §7Your arrow magically catches§4 flame!\n"));
		assertThat(said, containsString("ARROW Arrow at 0.0 64.0 0.0 fire 100"));
	}

	@Test
	public void aSkeletonShootsASecondArrowTheWayTheFirstFaces() throws Exception {
		start("flameArrowSkellyArrow: {doubleArrowChance: 100}");
		// A spawned skeleton faces +z by default, so both arrows must start at 5 64 5 with
		// velocity 0 0 1; count requires exactly two.
		assertEquals(2, count(run("join Alex", "spawn Skelly SKELETON 5 64 5", "Skelly shoot", "entities"), "ARROW Arrow at 5.0 64.0 5.0 fire 0 velocity 0.0 0.0 1.0"));
		// The skeleton's message about two arrows reaches Alex only once he is hit.
		assertThat(run("Alex hit 1"), containsString("[Alex] §7The skeleton shot§6 2 §7arrows!"));
	}

	@Test
	public void netherrackDropsGoldOrBlowsUpJustAboveExplodeChance() throws Exception {
		// Both at 97: each roll gives gold (1 to 97) or a blast (98 to 100), never both.
		start("netherrackGoldExplode: {goldChance: 97, explodeChance: 97}");
		run("join Alex");
		int blasts = 0;
		for (int i = 0; i < 1000; i++) {
			// Breaking leaves air, so the netherrack is set again before every one of the 1000
			// breaks.
			blasts += count(run("set 0 60 0 NETHERRACK", "Alex break 0 60 0"), "explosion at 0.0 60.0 0.0 power 2.0");
		}
		assertTrue(blasts > 0);
		// Each break without a blast must have left exactly one gold ingot, so ingots and blasts
		// add up to 1000.
		assertEquals(1000 - blasts, count(run("entities"), "item GOLD_INGOT"));
	}

	@Test
	public void leavesDropThemselves() throws Exception {
		start("leafDecay: {leavesChance: 100}");
		String said = run("join Alex", "set 5 64 5 LOG", "set 4 64 4 LEAVES 5", "set 6 64 5 LEAVES_2 1", "set 5 65 5 LEAVES", "Alex break 5 64 5",
				"set 9 64 9 LEAVES_2 5", "decay 9 64 9", "set 9 70 9 LEAVES 6", "Alex break 9 70 9", "block 4 64 4", "block 6 64 5", "block 5 65 5", "block 9 64 9", "entities");
		// The four block lines print in the order asked: the leaves beside the broken log and the
		// decayed ones are gone, while those at 5 65 5 above the log stay.
		assertThat(said, containsString("AIR 0\nAIR 0\nLEAVES 0\nAIR 0\n"));
		// Each string only has to appear somewhere in the output, so a place and its drop are not
		// checked as a pair; the drops carry other data values than the placed blocks, e.g. LEAVES
		// 6 placed yields LEAVES:2.
		for (String drop : new String[] {"4.0 64.0 4.0", "LEAVES:1", "6.0 64.0 5.0", "LEAVES_2:1", "9.0 64.0 9.0", "LEAVES_2:1", "9.0 70.0 9.0", "LEAVES:2"}) {
			assertThat(said, containsString(drop));
		}
	}

	@Test
	public void grassGivesSeedsAndTurnsToDirtUnderfoot() throws Exception {
		start("moreSeedsGrassToDirt: {moreSeedsChance: 100, grassToDirtChance: 100}");
		String said = run("join Alex", "set 2 64 2 LONG_GRASS", "Alex break 2 64 2", "set 0 70 0 GRASS", "Alex move 0.5 71 0.5", "block 0 70 0", "entities");
		// Moving to 0.5 71 0.5 stands Alex on the grass at 0 70 0, which must have turned to DIRT,
		// printed right after the seeds message.
		assertThat(said, containsString("[Alex] §aYou've found extra §2seeds!\nDIRT 0\n"));
		assertThat(said, containsString("item SEEDS x1"));
	}

	@Test
	public void ripeCropsAreReplantedOrTheSoilTurnsToDirt() throws Exception {
		start("untillDirtChance: {chance: 0}");
		String said = run("join Alex", "set 1 64 1 CROPS 7", "set 2 64 2 POTATO 7", "set 3 64 3 CARROT 6", "Alex rightclick 1 64 1",
				"Alex rightclick 2 64 2", "Alex rightclick 3 64 3", "block 1 64 1", "block 2 64 2", "block 3 64 3", "entities");
		// With chance 0, ripe crops at data 7 are replanted at data 0 and drop one ripe item,
		// while the carrot at 6 is not ripe and stays as it was.
		assertThat(said, containsString("CROPS 0\nPOTATO 0\nCARROT 6\n"));
		assertThat(said, containsString("item CROPS:7 x1"));
		start("untillDirtChance: {chance: 100}");
		// With chance 100, the ripe carrot is removed and the grass below it turns to DIRT.
		assertEquals("AIR 0\nDIRT 0\n", run("join Alex", "set 1 63 1 GRASS", "set 1 64 1 CARROT 7", "Alex rightclick 1 64 1", "block 1 64 1", "block 1 63 1"));
	}

	@Test
	public void pingShowsTheMotd() throws Exception {
		start();
		assertEquals("MOTD: §bSpigot Survive_v1.0_Beta Server\n", run("ping"));
	}

	@Test
	public void buildsASmelterWhoseMarkerStays() throws Exception {
		start();
		String marker = "DROPPED_ITEM §6Smelter at 5.5 65.0 5.5 fire 0 velocity 0.0 0.0 0.0 item ANVIL x1";
		String said = run("join Alex", "set 5 65 5 IRON_BLOCK", "set 5 63 5 GOLD_BLOCK", "Alex place FURNACE 5 64 5", "set 8 65 8 IRON_BLOCK",
				"Alex place FURNACE 8 64 8", "set 5 66 6 DIRT", "Alex break 5 66 6", "Alex move 5 65 6", "Alex pickup", "despawn",
				"block 5 63 5", "block 5 65 5", "block 8 65 8", "Alex info", "entities");
		// Gold below and iron above the furnace become STONE and STONE_PLATE; the second furnace,
		// with no gold block below it, leaves its iron block as it was.
		assertThat(said, containsString("STONE 0\nSTONE_PLATE 0\nIRON_BLOCK 0\n"));
		assertThat(said, containsString("own [0=DIRT x1]"));
		// The marker lies within Alex's pickup reach yet he gets only the dirt, and despawn spares
		// it too, so it is the one dropped item left.
		assertEquals(1, count(said, "DROPPED_ITEM"));
		assertThat(said, containsString(marker));
	}

	@Test
	public void aSmelterSmeltsOreFromTheCursor() throws Exception {
		start();
		String said = run("join Alex", "set 5 65 5 IRON_BLOCK", "set 5 63 5 GOLD_BLOCK", "Alex place FURNACE 5 64 5", "set 0 63 0 DIRT",
				"Alex break 0 63 0", "Alex pickup", "Alex rightclick 5 64 5", "Alex cursor IRON_ORE 64", "Alex click 0", "Alex info");
		assertThat(said, containsString("cursor AIR x1\nown [0=DIRT x1]\nview §lSmelter [0=IRON_INGOT x"));
		// The regex keeps only the number after IRON_INGOT x; 64 ore must yield more than 40 but
		// fewer than 64 ingots.
		int amount = Integer.parseInt(said.replaceAll("(?s).*IRON_INGOT x(\\d+).*", "$1"));
		assertTrue(amount > 40 && amount < 64);
		said = run("Alex cursor GOLD_ORE 3", "Alex click 0 shift", "Alex click 9", "Alex info", "Alex close", "entities");
		// After the shift-click, the gold ore sits unsmelted in slot 0, and after close it lies on
		// the ground at Alex's place, 0 64 0.
		assertThat(said, containsString("own [0=DIRT x1]\nview §lSmelter [0=GOLD_ORE x3]"));
		assertThat(said, containsString("at 0.0 64.0 0.0 fire 0 velocity 0.0 0.0 0.0 item GOLD_ORE x3"));
		// Ore smelts in the player's own slot too, and a filled slot's stack goes to the cursor.
		said = run("Alex pickup", "Alex rightclick 5 64 5", "Alex cursor IRON_ORE 1", "Alex click 10", "Alex click 0", "Alex cursor IRON_ORE 1",
				"Alex click 0", "Alex info");
		// matches needs the whole output to fit the pattern, so info must be the last thing
		// printed.
		assertTrue(said.matches("(?s).*cursor GOLD_INGOT x\\d\nown \\[0=DIRT x1, 1=IRON_INGOT x\\d\\]\nview §lSmelter \\[0=IRON_INGOT x\\d\\]\n"));
	}

	@Test
	public void stoneDropsStoneOrNothing() throws Exception {
		start("stoneFrom: {stoneChance: 100, noDropChance: 0}");
		// With stoneChance 100 the broken stone leaves air and exactly one STONE item; the
		// reversed chances below must leave no item at all.
		assertEquals("AIR 0\n", run("join Alex", "set 1 60 1 STONE", "Alex break 1 60 1", "block 1 60 1"));
		assertEquals(1, count(run("entities"), "item STONE x1"));
		start("stoneFrom: {stoneChance: 0, noDropChance: 100}");
		assertEquals("AIR 0\n", run("join Alex", "set 1 60 1 STONE", "Alex break 1 60 1", "block 1 60 1"));
		assertEquals(0, count(run("entities"), "DROPPED_ITEM"));
	}
}
