/*
 * Boots the mod once through Main.start, then drives it with Main.run lines such as slash
 * commands, keys, summon, join, goto and click. Each assertion checks the chat text and the
 * trailing state or menu line that a run returns. All tests share one world and one player. Saved
 * points and the language persist in files under the working directory.
 */
package net.mcreator.teleportinstant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod through the launcher, as a user's start does, and types lines. Each test plays in
 * its own area, far from the others' entities.
 */
class TeleportinstantModTest {
	@BeforeAll
	static void start() throws Exception {
		Main.start();
	}

	@AfterEach
	void cleanUp() {
		run("key 256", "/twrd"); // a failed test may leave a menu open or the player in another dimension
	}

	/**
	 * Joins every line's output; callers search the joined text or check its end.
	 */
	private static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(Main.run(line));
		return out.toString();
	}

	@Test
	void helpListsTheCommands() {
		assertTrue(run("/thelp").contains("/tnth - Teleport to the Nether.\n"));
	}

	@Test
	void languageSwitchesAndIsSaved() throws Exception {
		try {
			assertTrue(run("/tespañol").contains("Idioma cambiado a Español."));
			// The file's first line stores the language name.
			assertEquals("español", Files.readAllLines(Path.of("teleport_language.txt"), StandardCharsets.UTF_8).get(0));
			assertTrue(run("/thelp").contains("/tnth - Teleporta al Nether.\n"));
			run("/tenglish");
			Files.writeString(Path.of("teleport_language.txt"), "español\n"); // UTF-8, as an editor saves it
			assertTrue(run("/thelp").contains("/tnth - Teleporta al Nether.\n"));
		} finally {
			run("/tenglish");
		}
		assertTrue(run("/thelp").contains("/tnth - Teleport to the Nether.\n"));
	}

	@Test
	void languageFileWhoseFirstLineIsNotSpanishMeansEnglish() throws Exception {
		try {
			run("/tespañol");
			Files.writeString(Path.of("teleport_language.txt"), "spanish\nespañol\n");
			assertTrue(run("/thelp").contains("/tnth - Teleport to the Nether.\n"));
		} finally {
			run("/tenglish");
		}
	}

	@Test
	void pointIsSavedAndRecalled() throws Exception {
		run("goto 1000.25 64 -3.5", "/t3");
		// Point 3 is the file's third line, written as x,y,z doubles, so 64 appears as 64.0.
		assertEquals("1000.25,64.0,-3.5", Files.readAllLines(Path.of("teleport_coords/Dev_world_overworld.txt")).get(2));
		run("goto 1010 70 0");
		// The recall prints three decimals and moves the player back from 1010 70 0.
		assertTrue(run("/3").contains("Teleported to X: 1000.250, Y: 64.000, Z: -3.500\n[overworld 1000.250 64.000 -3.500]"));
		assertEquals("[overworld 1000.250 64.000 -3.500]\n", run("/4")); // never saved: no move to 0,0,0
	}

	@Test
	void pointTakesNearbyEntitiesAlong() {
		// The pig is 2 blocks from the player at 20100, and /te4 fails because only point 3 was
		// saved.
		run("goto 20000 64 0", "/t3", "goto 20100 64 0", "summon Pig 20102 64 0");
		assertEquals("[overworld 20100.000 64.000 0.000]\n", run("/te4")); // never saved: nobody moves
		assertTrue(run("/te3").contains("Teleported along with living entities to point 3\n[overworld 20000.000 64.000 0.000]"));
		// The pig came along: the player lands in front of it at the point
		assertTrue(run("/te").contains("Teleported in front of Pig.\n[overworld 20001.000 64.000 1.000]"));
	}

	@Test
	void nobodyNearMovesNobody() {
		// The cow is 6 blocks off, too far to go along with /te3, yet /te still finds it; at 40600
		// it is 494 away and /te finds none.
		run("goto 40000 64 0", "/t3", "goto 40100 64 0", "summon Cow 40106 64 0");
		assertTrue(run("/te3").contains("There are no living entities nearby.\n[overworld 40100.000 64.000 0.000]"));
		assertTrue(run("/te").contains("Teleported in front of Cow.\n[overworld 40107.000 64.000 1.000]"));
		assertTrue(run("goto 40600 64 0", "/te").contains("No nearby living entities.\n[overworld 40600.000 64.000 0.000]"));
	}

	@Test
	void teleportsInFrontOfTheNearestEntity() {
		// The expected spot is the entity's whole-block x and z plus one: Near at 60010.7, 3.2
		// gives 60011, 4, just as Cow at 40106, 0 gives 40107, 1.
		run("goto 60000 64 0", "summon Near 60010.7 64 3.2", "summon Far 60050 64 0");
		assertTrue(run("/te").contains("Teleported in front of Near.\n[overworld 60011.000 64.000 4.000]"));
	}

	@Test
	void jumpsBetweenDimensions() {
		run("goto 80000.5 64 7.5");
		// x and z drop to whole blocks (80000.5 to 80000, 7.5 to 7), and y is set per level: 32,
		// then 50, then 65.
		assertTrue(run("/tnth").contains("You have been teleported to the Nether!\n[the_nether 80000.000 32.000 7.000]"));
		assertTrue(run("/tend").contains("You have been teleported to the End!\n[the_end 80000.000 50.000 7.000]"));
		assertTrue(run("/twrd").contains("You have been teleported to the Overworld!\n[overworld 80000.000 65.000 7.000]"));
	}

	@Test
	void netherToNetherDoesNothingAndPointsArePerDimension() {
		// Point 5 is saved once in each level, first at 100000 64 0 and then at 100003 40 9.
		run("goto 100000 64 0", "/t5", "/tnth", "goto 100003 40 9", "/t5");
		assertEquals("[the_nether 100003.000 40.000 9.000]\n", run("/tnth"));
		run("/twrd");
		assertTrue(run("/5").contains("[overworld 100000.000 64.000 0.000]"));
	}

	@Test
	void menuTeleportsToTheClickedEntity() {
		run("goto 120000 64 0", "summon Far 120009 64 0", "summon Near 120002 64 0");
		// Buttons list nearest first: Near, 2 blocks off, comes before Far at 9, though Far was
		// summoned first.
		assertTrue(run("key 296").endsWith("TeleportGuiMenu: [Entities] [Players] [Near] [Far]\n"));
		assertTrue(run("click Near").endsWith("[overworld 120000.900 64.000 0.000]\n"));
	}

	@Test
	void menuPagesPlayersAndEscape() {
		run("goto 140000 64 0", "join Alex 140005 64 0", "join Bob 140020 64 0");
		for (int i = 1; i <= 9; i++)
			run("summon E" + i + " " + (140000 + i) + " 64 0");
		// A page holds seven entities, so Next > shows E8 and E9. Players lists only Alex, leaving
		// out Bob (20 blocks off) and the Dev player.
		assertTrue(run("key 296").endsWith(": [Entities] [Players] [Next >] [E1] [E2] [E3] [E4] [E5] [E6] [E7]\n"));
		assertTrue(run("click Next >").endsWith(": [Entities] [Players] [< Previous] [E8] [E9]\n"));
		assertTrue(run("click Players").endsWith(": [Entities] [Players] [Alex]\n"));
		// Key 256 closes the menu and moves nobody.
		assertEquals("[overworld 140000.000 64.000 0.000]\n", run("key 256"));
	}
}
