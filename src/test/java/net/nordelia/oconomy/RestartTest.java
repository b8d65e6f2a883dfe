/*
 * Checks that balances and banks are stored in the database file and read back after a restart. It
 * also checks that starting without the SQLite driver reports the missing class.
 */
package net.nordelia.oconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.UUID;
import java.util.stream.Collectors;

import net.nordelia.oconomy.cbank.CBank;
import net.nordelia.oconomy.cbank.CBankManager;
import net.nordelia.oconomy.money.MoneyManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RestartTest extends ServerTest {

    @Test
    void balancesAndBanksSurviveARestart() throws Exception {
        run("join Ray", "op Ray", "cmd Ray money set 250");
        // Taken before the stop, because the new server knows no players until they join again.
        UUID ray = uuid("Ray");
        CBankManager.get().updateData(CBank.create("Acme"));
        Oconomy.getOconomyAPI().getCBank().deposit("Acme", 40);

        server.stop();
        // A new process starts with empty caches.
        MoneyManager.get().getMoney().clear();
        CBankManager.get().getCBank().clear();
        // start reuses dir, so the new server opens the same database file.
        start();

        assertEquals(250, Oconomy.getOconomyAPI().getMoney().getBalance(ray));
        assertEquals(40, Oconomy.getOconomyAPI().getCBank().getBalance("Acme"));
        // Ray must join the new server before commands can be run for him.
        assertTrue(run("join Ray", "cmd Ray money show").contains("250.0"));
    }

    @Test
    void startWithoutTheDriverSaysWhy(@TempDir Path folder) throws Exception {
        // The class path of this JVM minus every entry containing sqlite, so org.sqlite.JDBC
        // cannot be loaded.
        String classPath = Arrays.stream(System.getProperty("java.class.path").split(File.pathSeparator))
                .filter(entry -> !entry.contains("sqlite")).collect(Collectors.joining(File.pathSeparator));
        Process java = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "standin.ConsoleServer").directory(folder.toFile()).redirectErrorStream(true).start();
        // Closing standard input leaves the child process nothing to read from the console.
        java.getOutputStream().close();
        // readAllBytes waits until the child closes its output. Standard error is merged in, so
        // text from either stream counts.
        assertTrue(new String(java.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("org.sqlite.JDBC"));
    }
}
