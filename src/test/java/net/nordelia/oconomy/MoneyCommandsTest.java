/*
 * Drives the /money subcommands through console lines and compares each reply with its message
 * text, prefix included, reading balances through the money API. The tests share one server but
 * each joins its own players, so their balances never clash.
 */
package net.nordelia.oconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.nordelia.oconomy.api.money.IMoney;
import net.nordelia.oconomy.config.ConfigManager;
import net.nordelia.oconomy.config.message.Message;
import net.nordelia.oconomy.money.MoneyManager;

import org.junit.jupiter.api.Test;

class MoneyCommandsTest extends ServerTest {

    private final IMoney money = Oconomy.getOconomyAPI().getMoney();

    /**
     * Looks the player up by UUID, so the player must have joined.
     */
    private double balance(String name) {
        return money.getBalance(uuid(name));
    }

    /**
     * The form a reply takes when it is sent with the plug-in prefix.
     */
    private static String says(Message message) {
        return Oconomy.PREFIX + message.getMessage();
    }

    @Test
    void startWritesTheFilesAndJoinAddsARowAtZero() {
        // The plug-in's data folder under the temporary working directory; starting the server has
        // already written these files.
        Path folder = dir.resolve("plugins/Oconomy");
        assertTrue(Files.exists(folder.resolve("database.db")));
        assertTrue(Files.exists(folder.resolve("config.yml")));
        assertTrue(Files.exists(folder.resolve("message.yml")));

        run("join Ann");
        // A first join creates the player's row with a balance of 0.
        assertEquals(0, MoneyManager.get().getMoney(uuid("Ann")).getBalance());
    }

    @Test
    void helpNeedsItsPermissionAndAnswersNoOrUnknownSub() {
        run("join Hal");
        // Without oconomy.commands.money.help, even help answers NO_PERMISSION.
        assertTrue(run("cmd Hal money help").contains(says(Message.NO_PERMISSION)));
        run("perm Hal oconomy.commands.money.help");
        assertTrue(run("cmd Hal money help").contains(Message.HELP.getMessage()));
        // A missing sub and an unknown one both reach Help, so they show the help text too.
        assertTrue(run("cmd Hal money").contains(Message.HELP.getMessage()));
        assertTrue(run("cmd Hal money nothing").contains(Message.HELP.getMessage()));
    }

    @Test
    void showsOwnBalanceAndAnothersWithPermission() {
        run("join Sam", "join Sue");
        money.setBalance(uuid("Sue"), 70);
        // For the player's own balance, %NAME% becomes あなた and the balance prints as a double,
        // 0.0.
        assertTrue(run("cmd Sam money show").contains(says(Message.SHOW).replace("%NAME%", "あなた").replace("%BALANCE%", "0.0")));
        // Another player's balance needs the show.others permission.
        assertTrue(run("cmd Sam money show Sue").contains(says(Message.NO_PERMISSION)));
        run("perm Sam oconomy.commands.money.show.others");
        assertTrue(run("cmd Sam money show Sue").contains(says(Message.SHOW).replace("%NAME%", "Sue").replace("%BALANCE%", "70.0")));
    }

    @Test
    void giveAddsToOwnOrAnothersBalance() {
        // The .* permission lets Gil give money both to himself and to Gus.
        run("join Gil", "join Gus", "perm Gil oconomy.commands.money.give.*");
        // %AMOUNT% shows the number as typed, 100, and %BALANCE% shows the new balance as a
        // double, 100.0.
        assertTrue(run("cmd Gil money give 100").contains(says(Message.GIVE).replace("%NAME%", "あなた")
                .replace("%AMOUNT%", "100").replace("%BALANCE%", "100.0")));
        // The target comes after the amount; Gil's own balance stays at 100.
        run("cmd Gil money give 40 Gus");
        assertEquals(100, balance("Gil"));
        assertEquals(40, balance("Gus"));
    }

    @Test
    void takeRemovesMoneyUnlessTheBalanceIsShort() {
        run("join Tom", "perm Tom oconomy.commands.money.take.*");
        money.setBalance(uuid("Tom"), 50);
        // Here %BALANCE% is 30 with no .0, unlike GIVE and SET, and the assertion fixes that form.
        assertTrue(run("cmd Tom money take 20").contains(says(Message.TAKE).replace("%NAME%", "あなた")
                .replace("%AMOUNT%", "20").replace("%BALANCE%", "30")));
        // 31 is more than the 30 left, so the take is refused and the balance stays at 30.
        assertTrue(run("cmd Tom money take 31").contains(says(Message.NOT_ENOUGH)));
        assertEquals(30, balance("Tom"));
    }

    @Test
    void payMovesMoneyAndTellsBoth() {
        run("join Pam", "join Pat");
        money.setBalance(uuid("Pam"), 50);
        // Pay needs no permission line. Each player's messages are printed after that player's
        // name in brackets, so one output checks both sides.
        String out = run("cmd Pam money pay 20 Pat");
        assertTrue(out.contains("[Pam] " + says(Message.PAY).replace("%NAME%", "Pat").replace("%AMOUNT%", "20")));
        assertTrue(out.contains("[Pat] " + says(Message.PAID).replace("%NAME%", "Pam").replace("%AMOUNT%", "20")));
        assertEquals(30, balance("Pam"));
        assertEquals(20, balance("Pat"));
    }

    @Test
    void setReplacesOwnOrAnothersBalance() {
        run("join Sid", "join Sal", "perm Sid oconomy.commands.money.set.*");
        assertTrue(run("cmd Sid money set 300").contains(says(Message.SET).replace("%NAME%", "あなた")
                .replace("%AMOUNT%", "300").replace("%BALANCE%", "300.0")));
        run("cmd Sid money set 7 Sal");
        assertEquals(300, balance("Sid"));
        assertEquals(7, balance("Sal"));
    }

    @Test
    void reloadReadsTheFilesAgain() throws Exception {
        run("join Rex");
        assertTrue(run("cmd Rex money reload").contains(says(Message.NO_PERMISSION)));
        // The files are changed on disk while the server runs. The first reload was refused, so
        // the edited text can only come from the second reload.
        Files.writeString(dir.resolve("plugins/Oconomy/config.yml"), "edited: changed\n");
        Path messages = dir.resolve("plugins/Oconomy/message.yml");
        Files.writeString(messages, Files.readString(messages).replace("&6[Oconomy]", "[Edited]").replace("設定を", "ファイルを"));
        run("perm Rex oconomy.commands.money.reload");
        // The reply already uses the edited prefix and text, so reload reads the files before it
        // answers.
        assertTrue(run("cmd Rex money reload").contains("[Rex] [Edited]§r §aファイルを再読み込みしました。"));
        // config.yml was replaced by a single key, and the reloaded main configuration now has
        // that key.
        assertEquals("changed", ConfigManager.Type.MAIN.getConfiguration().getString("edited"));
    }

    @Test
    void moneyApiChangesTheBalancesThatCommandsShow() {
        run("join Amy");
        UUID amy = uuid("Amy");
        assertTrue(money.deposit(amy, 80));
        // 80 in and 30 out leaves 50, so 51 can be neither withdrawn nor had, while 50 can be had.
        assertTrue(money.withdraw(amy, 30));
        assertFalse(money.withdraw(amy, 51));
        assertTrue(money.has(amy, 50));
        assertFalse(money.has(amy, 51));
        assertTrue(run("cmd Amy money show").contains("50.0"));

        UUID stranger = UUID.randomUUID();
        // A UUID that never joined has no row, so the deposit fails and the balance reads 0.
        assertFalse(money.deposit(stranger, 1));
        assertEquals(0, money.getBalance(stranger));
    }

    @Test
    void commandsAnswerTheirErrorsAndChangeNothing() {
        // Eve is an op and passes every permission check; Eli has no permissions.
        run("join Eve", "join Eli", "op Eve");
        money.setBalance(uuid("Eve"), 10);
        assertTrue(run("cmd Eli money give 5").contains(says(Message.NO_PERMISSION)));
        assertTrue(run("cmd Eve money show Nobody").contains(says(Message.ERROR)));
        assertTrue(run("cmd Eve money take 1.5").contains(says(Message.DECIMAL)));
        assertTrue(run("cmd Eve money pay 5").contains(says(Message.MISSING_ARGUMENT)));
        // Paying 11 out of 10 answers NOT_ENOUGH_MONEY, a different message from the NOT_ENOUGH
        // that take gives.
        assertTrue(run("cmd Eve money pay 11 Eli").contains(says(Message.NOT_ENOUGH_MONEY)));
        assertTrue(run("cmd Eve money pay 5 Eve").contains(says(Message.CAN_NOT_SEND_MONEY)));
        // None of the refused commands moved any money.
        assertEquals(10, balance("Eve"));
        assertEquals(0, balance("Eli"));
    }
}
