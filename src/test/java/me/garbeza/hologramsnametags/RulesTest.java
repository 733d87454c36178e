/*
 * Checks the edge cases behind the jobs, one server session per check. It covers index clamping
 * and padding in lines and lore, menu permission and page ends, click filtering, buff parsing and
 * combining, one reply per bad command, file creation at start and completion fallbacks. Each test
 * reads the printed lines in order and, where edits are saved, the text of tags.yml.
 */
package me.garbeza.hologramsnametags;

import static me.garbeza.hologramsnametags.Console.after;
import static me.garbeza.hologramsnametags.Console.assertInOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules, branches and error paths that the jobs rest on, at the stand-in server's console.
 */
class RulesTest {

    @TempDir
    Path dir;

    @Test
    void linesAndLoreAreOneBasedPaddedAndClamped() throws IOException {
        String out = Console.run(dir, "hnt tags set vip 4 X", "hnt tags set vip 0 Z", "hnt tags remove vip 9", "hnt tags remove warrior 1",
                "hnt item lore add vip 3 L", "hnt item lore remove vip 0", "hnt item lore add warrior 0 &7First", "hnt create bare p",
                "hnt item lore remove bare 1");
        assertInOrder(out, "[to CONSOLE] §cThis tag has no line to remove");
        String tags = Console.read(dir, "tags.yml");
        // Colour codes are saved already turned, so &7First is stored as §7First.
        assertInOrder(tags, "vip:", "  Tags:\n  - Z\n  - §eSupporter\n  - ' '\n  Buffs:", "    Lore:\n    - ' '\n    - L\n",
                "warrior:", "  Tags:\n  - NONAME\n", "    Lore:\n    - §7First\n");
    }

    @Test
    void menuPicksNeedPermissionOrOpAndPagesStopAtBothEnds() throws IOException {
        // Without the permission VIP is locked and clicking it does nothing. The menu has a single
        // page, so 45 and 53 stay put. Once the permission is granted, reopening shows the item,
        // and a click picks it.
        String out = Console.run(dir, "join Steve", "Steve: hnt", "click Steve 10", "click Steve 45", "click Steve 53",
                "perm Steve hologramstags.tag.vip", "Steve: hnt", "click Steve 10");
        String picked = after(out, "click on slot 10 cancelled");
        assertInOrder(out, "slot 10: BARRIER \"§6VIP\" [§cNeeds hologramstags.tag.vip]", "click on slot 10 cancelled",
                "click on slot 45 cancelled", "click on slot 53 cancelled", "[Steve] permission hologramstags.tag.vip: true",
                "slot 10: GOLD_INGOT \"§6VIP\"", "effect added: SPEED 1", "click on slot 10 cancelled");
        // No menu is opened between the first click and the grant, so neither page click turned a
        // page.
        assertFalse(out.substring(out.indexOf("click on slot 10 cancelled"), out.indexOf("hologramstags.tag.vip: true")).contains("opens"), out);
        // After the pick the menu is redrawn with VIP as the picked NAME_TAG.
        assertTrue(picked.contains("NAME_TAG \"§6VIP\""), picked);
    }

    @Test
    void clicksOnlyCountInTheOpenMenuAndOnItsItems() throws IOException {
        // The first click comes before any menu is open and is not cancelled. Once the menu is
        // open, every click is cancelled, on slots holding no tag and on slot 64 past the 54 menu
        // slots, yet none picks a tag, so no hologram is made.
        String out = Console.run(dir, "join Steve", "op Steve", "give Steve 10 PAPER", "click Steve 0", "Steve: hnt", "click Steve 0",
                "click Steve 12", "click Steve 30", "click Steve 64");
        assertInOrder(out, "[Steve] clicks empty slot 0", "[Steve] opens", "click on slot 0 cancelled", "click on slot 12 cancelled",
                "click on slot 30 cancelled", "click on slot 64 cancelled");
        assertFalse(out.contains("created at"), out);
    }

    @Test
    void expBuffsTakeTheHighestAmplifierAndRoundDown() throws IOException {
        // Each kind takes the largest amplifier among the picked tags, 50 for both: 7 times 1.5 is
        // 10.5, rounded down to 10.
        Console.write(dir, "tags.yml", "a:\n  Buffs: [EXP:20, EXP_SKILL_API:50]\nb:\n  Buffs: [EXP:50, EXP_SKILL_API:10]\n");
        String out = Console.run(dir, "join Steve", "hnt set a Steve", "hnt set b Steve", "exp Steve 7", "skillexp Steve 7");
        assertInOrder(out, "[Steve] exp gained: 10", "Steve gains 10.0 class exp");
    }

    @Test
    void potionBuffsReadNameInAnyCaseAndWholePower() throws IOException {
        // The name matches in any case, a missing power gives 0, and 1.9 keeps only its whole
        // part, 1.
        Console.write(dir, "tags.yml", "c:\n  Buffs: ['speed:2', JUMP, 'REGENERATION:1.9']\n");
        assertInOrder(Console.run(dir, "join Steve", "hnt set c Steve"),
                "effect added: SPEED 2", "effect added: JUMP 0", "effect added: REGENERATION 1");
    }

    @Test
    void eachCommandAnswersItsErrors() throws IOException {
        String wrong = "[to CONSOLE] §cWrong command, see /hnt help";
        String noTag = "[to CONSOLE] §cThere is no such tag";
        // Nineteen bad commands, each missing a word, naming an unknown tag, or giving a
        // non-number or unknown buff.
        String out = Console.run(dir, "hnt create x", "hnt tags", "hnt tags set vip 1", "hnt tags remove nope 1", "hnt effect",
                "hnt effect add vip JUMP x", "hnt effect add nope JUMP 1", "hnt effect remove vip", "hnt item", "hnt item type vip",
                "hnt item name nope x", "hnt item lore", "hnt item lore add vip x text", "hnt item lore remove nope 1",
                "hnt delete", "hnt delete nope", "hnt maxtags", "hnt maxtags x", "hnt effect add vip FOO 1");
        assertInOrder(out, wrong, wrong, wrong, noTag, wrong, wrong, noTag, wrong, wrong, wrong, noTag, wrong, wrong, noTag,
                wrong, noTag, wrong, wrong, "[to CONSOLE] §cThere is no such buff");
        // Each command answers exactly once, and the failed effect adds leave VIP's buffs as
        // SPEED:1 and EXP:20.
        assertEquals(19, out.split("\\[to CONSOLE]", -1).length - 1, out);
        assertTrue(Console.read(dir, "tags.yml").contains("  Buffs:\n  - SPEED:1\n  - EXP:20\n  PermissionAdd:"));
    }

    @Test
    void missingFilesAreCopiedFromTheJarOrMadeEmpty() throws IOException {
        // A run with no input only starts and stops the server: data.db comes out empty, while
        // tags.yml matches the jar's resource byte for byte.
        Console.run(dir);
        assertEquals("", Console.read(dir, "data.db"));
        // The \A delimiter makes the Scanner read the whole resource as one token.
        try (InputStream jar = getClass().getResourceAsStream("/tags.yml"); Scanner all = new Scanner(jar, "UTF-8").useDelimiter("\\A")) {
            assertEquals(all.next(), Console.read(dir, "tags.yml"));
        }
        // The next start makes tags.yml again from the jar, but it keeps the data.db written here.
        Files.delete(Console.file(dir, "tags.yml"));
        Files.write(Console.file(dir, "data.db"), "MaxTags: 3\n".getBytes(StandardCharsets.UTF_8));
        assertInOrder(Console.run(dir, "join Steve", "hnt set vip Steve"), "line 1: §6§lVIP");
        assertEquals("MaxTags: 3\n", Console.read(dir, "data.db"));
    }

    @Test
    void completionNarrowsWithoutCaseAndLeavesOtherPlacesToTheServer() throws IOException {
        // RE narrows to reload regardless of case. At maxtags no word list applies, so completion
        // is left to the server, which offers the one online player. An upper-case SET still runs.
        String out = Console.run(dir, "join Steve", "tab Steve hnt RE", "tab Steve hnt item lore ", "tab Steve hnt tags set ",
                "tab Steve hnt maxtags ", "hnt SET vip Steve");
        assertInOrder(out, "[Steve] tab: [reload]", "[Steve] tab: [add, remove]", "[Steve] tab: [vip, warrior]", "[Steve] tab: [Steve]",
                "[to Steve] §aSteve now wears the tag vip");
    }
}
