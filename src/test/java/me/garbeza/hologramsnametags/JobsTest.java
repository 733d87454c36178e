/*
 * Drives the plug-in end to end through Console. Each test writes any starting files into its own
 * folder, runs a server session fed with console lines, and checks the printed lines in order and
 * the files left on disk. Some tests run two sessions on the same folder, so what the first saves
 * is what the second starts from. The tags vip and warrior come from the jar's tags.yml unless a
 * test writes its own.
 */
package me.garbeza.hologramsnametags;

import static me.garbeza.hologramsnametags.Console.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job of the plug-in, run as its users run it: at the stand-in server's console.
 */
class JobsTest {

    /**
     * JUnit gives each test a new empty folder, so plugins/HologramsNametags starts empty and no
     * test sees another test's files.
     */
    @TempDir
    Path dir;

    /** Tags t1 to t22, each with the permission p.tN, the line LN and a PAPER item named TN. */
    static String manyTags() {
        // Builds the YAML of 22 tags: for i = 1 it adds t1 with Permission p.t1, the single
        // hologram line L1 and a PAPER item named T1.
        StringBuilder tags = new StringBuilder();
        for (int i = 1; i <= 22; i++) {
            tags.append("t").append(i).append(":\n  Permission: p.t").append(i).append("\n  Tags:\n  - L").append(i)
                    .append("\n  Item:\n    Type: PAPER\n    Name: T").append(i).append("\n");
        }
        return tags.toString();
    }

    @Test
    void startWritesMissingFilesAndLoadsTagsAndMaxTags() throws IOException {
        // Both files exist before the start, so they must be loaded and not replaced by the jar's
        // copies.
        Console.write(dir, "config.yml", "Height: 2.0\n");
        Console.write(dir, "data.db", "MaxTags: 1\n");
        // 66.5 is Steve's y of 64, plus Height 2.0, plus 0.25 for each of VIP's two lines. The tag
        // set from the console counts against MaxTags 1, so picking the tag at slot 11 is refused.
        String out = Console.run(dir, "join Steve", "op Steve", "hnt set vip Steve", "Steve: hnt", "click Steve 11");
        for (String file : new String[] {"tags.yml", "gui.yml", "language/vi.yml", "language/en.yml"}) {
            assertTrue(Files.exists(Console.file(dir, file)), file);
        }
        // The written config.yml must come through the start byte for byte, while the files that
        // did not exist are made.
        assertEquals("Height: 2.0\n", Console.read(dir, "config.yml"));
        assertInOrder(out, "created at (0.0, 66.5, 0.0)", "line 1: §6§lVIP", "[Steve] permission hologramstags.perk.vip: true",
                "[Steve] effect added: SPEED 1", "[to Steve] §cYou may pick at most 1 tags");
    }

    @Test
    void startWithoutHolographicDisplaysDisablesItself() throws IOException {
        // With HolographicDisplays held back, the plug-in must log both SEVERE lines and disable
        // itself before writing anything, so no data folder is left behind.
        String out = Console.runWith(dir, new String[] {"--without", "HolographicDisplays"}, "hnt help");
        assertInOrder(out, "[SEVERE] [HologramsNametags] *** HolographicDisplays is not installed or not enabled. ***",
                "[SEVERE] [HologramsNametags] *** This plugin will be disabled. ***", "plugin is disabled");
        assertFalse(Files.exists(dir.resolve("plugins/HologramsNametags")));
    }

    @Test
    void helpAndVersionAnswerAnySenderInTheLanguageOfTheConfig() throws IOException {
        String out = Console.run(dir, "join Steve", "Steve: hnt help", "hnt version");
        assertInOrder(out, "[to Steve] §6/hnt §7- open the nametag menu", "[to Steve] §6/hnt reload",
                "[to CONSOLE] §6HologramsNametags §7version 1.0");
        // The second run reuses the folder, and config.yml now holds only Language: vi, so help
        // switches to Vietnamese.
        Console.write(dir, "config.yml", "Language: vi\n");
        assertInOrder(Console.run(dir, "hnt help"), "[to CONSOLE] §6/hnt §7- mở menu danh hiệu");
    }

    @Test
    void otherSubCommandsNeedTheAdminPermission() throws IOException {
        // The admin permission is granted spelt with a capital H, and the second maxtags is still
        // expected to pass.
        String out = Console.run(dir, "join Steve", "Steve: hnt create cool perm", "Steve: hnt maxtags 1",
                "perm Steve Hologramstags.admin", "Steve: hnt maxtags 2");
        assertInOrder(out, "[to Steve] §cYou do not have permission", "[to Steve] §cYou do not have permission",
                "[to Steve] §aThe pick limit is set");
        assertFalse(Console.read(dir, "tags.yml").contains("cool"));
        // The refused create left tags.yml alone, and data.db holds nothing but the new limit.
        assertEquals("MaxTags: 2\n", Console.read(dir, "data.db"));
    }

    @Test
    void createSavesANewTagWithTheLineNoname() throws IOException {
        // A second create of an existing name is answered like a bad command. The first tag
        // survives the reload with the single line NONAME.
        String out = Console.run(dir, "join Steve", "hnt create cool perm.cool", "hnt create cool other", "hnt reload",
                "hnt set cool Steve");
        assertInOrder(out, "[to CONSOLE] §aTag cool created, permission perm.cool", "[to CONSOLE] §cWrong command", "§aReloaded",
                "line 1: NONAME");
        assertFalse(out.contains("line 2:"), out);
        assertTrue(Console.read(dir, "tags.yml").contains("cool:\n  Permission: perm.cool\n  Tags:\n  - NONAME\n"));
    }

    @Test
    void setPicksTheTagWithItsHologramAndBuffsOrAnswersTheError() throws IOException {
        // Moving Steve first puts the hologram at his new place: y 70 plus 0.75 for warrior's one
        // line. The success reply goes to the player who gets the tag, while each error returns to
        // the console: no player named, an unknown tag, a player who never joined.
        String out = Console.run(dir, "join Steve", "move Steve 10 70 5", "hnt set warrior Steve", "hnt set warrior",
                "hnt set nope Steve", "hnt set vip Alex");
        assertInOrder(out, "created at (10.0, 70.75, 5.0)", "line 1: §c§lWarrior", "[Steve] effect added: INCREASE_DAMAGE 0",
                "[to Steve] §aSteve now wears the tag warrior", "[to CONSOLE] §cWrong command", "[to CONSOLE] §cThere is no such tag",
                "[to CONSOLE] §cThat player is not online");
    }

    @Test
    void tagsSetAndRemoveEditTheSavedHologramLines() throws IOException {
        String out = Console.run(dir, "hnt tags set vip 2 &aGold member", "hnt tags remove vip 1", "hnt tags set vip two x");
        assertInOrder(out, "§aThe line is set", "§aThe line is removed", "§cWrong command");
        // The second run reads the saved tags.yml, so the rebuilt hologram shows that one line
        // alone.
        out = Console.run(dir, "join Steve", "hnt set vip Steve");
        assertInOrder(out, "lines cleared", "line 1: §aGold member", "[Steve] effect added");
        assertFalse(out.contains("line 2:"), out);
    }

    @Test
    void effectAddAndRemoveEditTheSavedBuffs() throws IOException {
        // VIP starts with SPEED:1 and EXP:20, and add appends JUMP:2 at the end. A tag with no
        // buffs and a buff the tag lacks both give no such buff.
        String out = Console.run(dir, "hnt effect add vip JUMP 2", "hnt effect remove vip SPEED", "hnt create bare perm",
                "hnt effect remove bare SPEED", "hnt effect remove vip SLOW");
        assertInOrder(out, "§aThe buff is added", "§aThe buff is removed", "§cThere is no such buff", "§cThere is no such buff");
        // After SPEED is removed, EXP:20 is left first and JUMP:2 second.
        assertTrue(Console.read(dir, "tags.yml").contains("  Buffs:\n  - EXP:20\n  - JUMP:2\n"));
    }

    @Test
    void itemCommandsEditTheTagsMenuItem() throws IOException {
        String out = Console.run(dir, "join Steve", "op Steve", "hnt item type vip DIAMOND", "hnt item name vip &bShiny VIP",
                "hnt item lore add vip 2 &7Second", "hnt item lore remove vip 1", "Steve: hnt");
        assertInOrder(out, "§aThe item type is set", "§aThe item name is set", "§aThe lore line is set", "§aThe lore line is removed",
                "slot 10: DIAMOND \"§bShiny VIP\" [§7Second]");
    }

    @Test
    void deleteTakesTheTagOffEveryoneAndOutOfTheFile() throws IOException {
        // Deleting a worn tag takes its effect off Steve first. After the reload the name is
        // unknown, and tags.yml no longer mentions vip.
        String out = Console.run(dir, "join Steve", "hnt set vip Steve", "hnt delete vip", "hnt reload", "hnt set vip Steve");
        assertInOrder(out, "[Steve] effect removed: SPEED", "§aThe tag is deleted", "§aReloaded", "§cThere is no such tag");
        assertFalse(Console.read(dir, "tags.yml").contains("vip"));
    }

    @Test
    void maxtagsIsSavedAndKeptAcrossReloadAndRestart() throws IOException {
        // Open the menu, pick slot 10, then try slot 11; with a limit of 1 the second pick is
        // refused.
        String[] pickTwo = {"Steve: hnt", "click Steve 10", "click Steve 11"};
        String out = Console.run(dir, "join Steve", "op Steve", "hnt maxtags 1", "hnt reload", pickTwo[0], pickTwo[1], pickTwo[2]);
        assertInOrder(out, "§aThe pick limit is set", "§aReloaded", "[to Steve] §cYou may pick at most 1 tags");
        // The second run is a restart, so the limit must come back from data.db.
        assertInOrder(Console.run(dir, "join Steve", "op Steve", pickTwo[0], pickTwo[1], pickTwo[2]), "[to Steve] §cYou may pick at most 1 tags");
        assertEquals("MaxTags: 1\n", Console.read(dir, "data.db"));
    }

    @Test
    void reloadReadsTheFilesAgainAndRebuildsPlayerData() throws IOException {
        // The @write lines replace tags.yml and config.yml while the server runs, between the set
        // and the reload. '&eGold' is quoted because a bare & starts a YAML anchor.
        String out = Console.run(dir, "join Steve", "hnt set vip Steve",
                "@write tags.yml=gold:\\n  Permission: p.gold\\n  Tags:\\n  - '&eGold'\\n", "@write config.yml=Height: 3.0\\n",
                "hnt reload", "hnt set gold Steve", "hnt set vip Steve");
        // Reload takes VIP's buffs off and deletes the old hologram. The new one sits at 64 plus
        // Height 3.0 plus 0.25 for gold's one line, 67.25, and vip no longer exists.
        assertInOrder(out, "[Steve] effect removed: SPEED", "deleted", "§aReloaded", "created at (0.0, 67.25, 0.0)", "line 1: §eGold",
                "§cThere is no such tag");
    }

    @Test
    void menuShowsPickedThenUsableThenOtherTagsOverPages() throws IOException {
        // Steve may use only t22, and t21 is set from the console without its permission. Page one
        // should list the picked tag first as a NAME_TAG, then the usable one, then the locked
        // ones in file order as BARRIERs. T21, T22 and T1 to T19 fill it up to slot 34, and slot
        // 53 turns to page two, where T20 is first.
        Console.write(dir, "tags.yml", manyTags());
        String out = Console.run(dir, "join Steve", "perm Steve p.t22", "hnt set t21 Steve", "Steve: hnt", "click Steve 53");
        assertInOrder(out, "opens \"§8Nametags\" (54 slots)", "slot 10: NAME_TAG \"T21\" [§aPicked: click to take off t21]",
                "slot 11: PAPER \"T22\"", "slot 12: BARRIER \"T1\" [§cNeeds p.t1]", "slot 34: BARRIER \"T19\"", "slot 45: ARROW",
                "click on slot 53 cancelled", "opens", "slot 10: BARRIER \"T20\"", "slot 45: ARROW");
    }

    @Test
    void menuClicksPickTurnPagesAndSwitchAfterReopening() throws IOException {
        // As op Steve may use every tag, so T1 to T21 fill page one and T22 stands alone on page
        // two. Slot 53 goes forward, 45 goes back, and reopening with /hnt starts at page one
        // again. After T22 is picked and slot 49 clicked, slot 10 shows T22 as picked. The pick at
        // slot 11 then hits the limit of 1, and clicking T22 again takes it off and clears the
        // hologram.
        Console.write(dir, "tags.yml", manyTags());
        Console.write(dir, "data.db", "MaxTags: 1\n");
        String out = Console.run(dir, "join Steve", "op Steve", "Steve: hnt", "click Steve 53", "click Steve 45", "click Steve 53",
                "Steve: hnt", "click Steve 53", "click Steve 10", "click Steve 49", "click Steve 11", "click Steve 10");
        assertInOrder(out, "click on slot 53 cancelled", "slot 10: PAPER \"T22\"", "click on slot 45 cancelled", "slot 10: PAPER \"T1\"",
                "click on slot 53 cancelled", "slot 10: PAPER \"T22\"", "opens", "slot 10: PAPER \"T1\"",
                "click on slot 53 cancelled", "slot 10: PAPER \"T22\"", "line 1: L22", "click on slot 10 cancelled",
                "click on slot 49 cancelled", "slot 10: NAME_TAG \"T22\"", "[to Steve] §cYou may pick at most 1 tags",
                "click on slot 11 cancelled", "lines cleared", "click on slot 10 cancelled");
    }

    @Test
    void hologramFollowsHidesWhileMovingOrSneakingAndCycles() throws IOException {
        // With both tags set, warrior shows first. The hologram follows Steve, hides while he
        // sneaks, and after 20 ticks cycles to VIP, whose two lines lift it to 65.0.
        String out = Console.run(dir, "join Steve", "hnt set vip Steve", "hnt set warrior Steve", "move Steve 1 64 0",
                "sneak Steve on", "move Steve 1 64 0", "sneak Steve off", "tick 20");
        assertInOrder(out, "line 1: §c§lWarrior", "moved to (0.0, 64.75, 0.0)", "moved to (1.0, 64.75, 0.0)", "hidden", "shown",
                "line 1: §6§lVIP", "moved to (1.0, 65.0, 0.0)");
        // Exactly one "shown" in the whole run: moving while sneaking must not bring the hologram
        // back.
        assertEquals(1, out.split("shown", -1).length - 1, out);
    }

    @Test
    void buffsAreGivenWhilePickedAndTakenOnUnpickEditAndDelete() throws IOException {
        // The permission hologramstags.perk.vip is expected to come and go together with VIP's
        // buffs.
        String given = "[Steve] permission hologramstags.perk.vip: true";
        String taken = "[Steve] permission hologramstags.perk.vip: false";
        // Clicking slot 10 on the picked VIP takes it off. Adding a buff to the worn tag takes its
        // buffs off, then gives them back with JUMP 1 beside SPEED 1. The delete takes both off
        // again.
        String out = Console.run(dir, "join Steve", "op Steve", "hnt set vip Steve", "Steve: hnt", "click Steve 10",
                "hnt set vip Steve", "hnt effect add vip JUMP 1", "hnt set vip Steve", "hnt delete vip");
        assertInOrder(out, given, "effect added: SPEED 1", taken, "effect removed: SPEED", "click on slot 10 cancelled",
                given, taken, "§aThe buff is added", given, "effect added: SPEED 1", "effect added: JUMP 1",
                taken, "effect removed: SPEED", "effect removed: JUMP", "§aThe tag is deleted");
    }

    @Test
    void expBuffRaisesVanillaExperience() throws IOException {
        // VIP's EXP:20 raises 10 gained experience by 20 percent, to 12.
        assertInOrder(Console.run(dir, "join Steve", "exp Steve 10", "hnt set vip Steve", "exp Steve 10"),
                "[Steve] exp gained: 10", "[Steve] exp gained: 12");
    }

    @Test
    void skillApiBuffRaisesClassExperience() throws IOException {
        // Warrior turns 10 class experience into 15.0, half as much again.
        assertInOrder(Console.run(dir, "join Steve", "skillexp Steve 10", "hnt set warrior Steve", "skillexp Steve 10"),
                "Steve gains 10.0 class exp", "Steve gains 15.0 class exp");
    }

    @Test
    void tabCompletesWordsTagsEffectsMaterialsAndPlayers() throws IOException {
        // Without a trailing space the last word is being completed: "add" keeps only add, "w"
        // only warrior, "JU" only JUMP and "GOLD_I" only GOLD_INGOT. A trailing space starts an
        // empty word, which keeps every offer: both online players, both tags or VIP's two buffs
        // in file order.
        String out = Console.run(dir, "join Steve", "join Alex", "tab Steve hnt ", "tab Steve hnt set w", "tab Steve hnt set vip ",
                "tab Steve hnt effect add", "tab Steve hnt effect add ", "tab Steve hnt effect add vip JU",
                "tab Steve hnt effect remove vip ", "tab Steve hnt item type vip GOLD_I");
        assertInOrder(out, "[Steve] tab: [help, version, set, create, tags, effect, item, reload, delete, maxtags]",
                "[Steve] tab: [warrior]", "[Steve] tab: [Steve, Alex]", "[Steve] tab: [add]", "[Steve] tab: [vip, warrior]",
                "[Steve] tab: [JUMP]", "[Steve] tab: [SPEED, EXP]", "[Steve] tab: [GOLD_INGOT]");
    }

    @Test
    void joiningPlayersAndPlayersOnlineAtStartGetData() throws IOException {
        // Steve joined before the reload, so the reload must rebuild his data, and the menu opens
        // for him both times.
        String out = Console.run(dir, "join Steve", "Steve: hnt", "hnt reload", "Steve: hnt");
        assertInOrder(out, "[Steve] opens", "§aReloaded", "[Steve] opens");
    }

    @Test
    void stopTakesBuffsAwayAndDeletesHolograms() throws IOException {
        // Stopping must take off the permission and effects and delete the hologram. The help
        // typed after stop is never answered.
        String out = Console.run(dir, "join Steve", "hnt set vip Steve", "stop", "hnt help");
        assertInOrder(out, "Disabling HologramsNametags", "[Steve] permission hologramstags.perk.vip: false",
                "[Steve] effect removed: SPEED", "deleted", "Server stopped");
        assertFalse(out.contains("[to CONSOLE]"), out);
    }
}
