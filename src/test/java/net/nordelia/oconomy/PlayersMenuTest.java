/*
 * Opens the paged list of balances as a player and reads the menu from ConsoleServer's printout,
 * slot by slot. 37 players with distinct balances make one full page of 36 heads and a second page
 * of one. The test pages forward and back and clicks the buttons.
 */
package net.nordelia.oconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.nordelia.oconomy.config.message.Message;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayersMenuTest extends ServerTest {

    /**
     * Matches one printed head: the name §eP and a number, a lore with a blank first line and the
     * balance on the second, and an owner equal to the name through the \1 back-reference.
     */
    private static final Pattern HEAD = Pattern.compile("PLAYER_HEAD \"§eP(\\d+)\" \\[ , §6所持金: (\\d+)円] owner P\\1");
    /**
     * Kept per test instance; a repeated name means a head appeared twice.
     */
    private final Set<String> headsSeen = new HashSet<>();

    @BeforeAll
    static void joinPlayersWithDifferentAmounts() {
        // Balances are i * 10, so P07 must show 70.
        for (int i = 1; i <= 37; i++) {
            String name = String.format("P%02d", i);
            run("join " + name);
            Oconomy.getOconomyAPI().getMoney().setBalance(uuid(name), i * 10);
        }
    }

    /** What the stand-in printed for each filled slot of the menu shown last. */
    private static Map<Integer, String> shownSlots(String out) {
        Map<Integer, String> slots = new HashMap<>();
        // Only the text after the last "sees" counts, since one run may print several menus.
        Matcher line = Pattern.compile("(?m)^  (\\d+): (.*)$").matcher(out.substring(out.lastIndexOf("sees")));
        while (line.find()) {
            slots.put(Integer.parseInt(line.group(1)), line.group(2));
        }
        return slots;
    }

    /** Heads fill the slots from 9 on, each named after a player with that player's balance. */
    private void assertPage(Map<Integer, String> slots, int heads, String previous, String next) {
        for (int slot = 9; slot < 9 + heads; slot++) {
            Matcher head = HEAD.matcher(slots.get(slot));
            assertTrue(head.matches(), slots.get(slot));
            assertEquals(Integer.parseInt(head.group(1)) * 10, Integer.parseInt(head.group(2)));
            // add returns false for a head already seen, such as one shown on both pages.
            assertTrue(headsSeen.add(head.group(1)));
        }
        // No other slot in the head area, 9 to 44, is filled, so nothing is left over from a
        // fuller page.
        assertEquals(heads, slots.keySet().stream().filter(slot -> slot >= 9 && slot < 45).count());
        for (int slot : new int[] {0, 8, 46, 52}) {
            assertTrue(slots.get(slot).startsWith("WHITE_STAINED_GLASS_PANE"));
        }
        assertTrue(slots.get(49).startsWith("BARRIER"));
        assertTrue(slots.get(45).matches(previous), slots.get(45));
        assertTrue(slots.get(53).matches(next), slots.get(53));
    }

    @Test
    void listPagesThroughEveryBalanceAndItsButtonsWork() {
        run("perm P01 oconomy.commands.money.list");
        String out = run("cmd P01 money list");
        assertTrue(out.contains("[P01] hears BLOCK_CHEST_OPEN"));
        assertTrue(out.contains("プレイヤーリスト"));
        assertPage(shownSlots(out), 36, "WHITE_STAINED_GLASS_PANE.*", "ARROW .*\\[§72 ページ目へ行く]");
        // Slot 53 is the next button. Page 2 holds the one head left over and has a previous arrow
        // back to page 1.
        assertPage(shownSlots(run("click P01 53")), 1, "ARROW .*\\[§71 ページ目へ行く]", "WHITE_STAINED_GLASS_PANE.*");
        assertEquals(37, headsSeen.size());

        headsSeen.clear();
        // Back on page 1 the same 36 heads appear again, and they are counted anew after the
        // clear.
        assertPage(shownSlots(run("click P01 45")), 36, "WHITE_STAINED_GLASS_PANE.*", "ARROW .*");

        String headClick = run("click P01 9", "click P01 0");
        // The clicks on a head and on a glass pane print only one line between them.
        assertEquals(1, headClick.lines().count(), headClick);
        assertTrue(headClick.startsWith("[P01] "));

        String close = run("click P01 49");
        assertTrue(close.contains("[P01] closed the inventory"));
        assertTrue(close.contains("[P01] hears BLOCK_CHEST_CLOSE"));
        // The clicks are cancelled, so no "took" line appears.
        assertFalse(close.contains("took"));
    }

    @Test
    void listNeedsItsPermission() {
        assertTrue(run("cmd P02 money list").contains(Oconomy.PREFIX + Message.NO_PERMISSION.getMessage()));
    }
}
