/*
 * Base for the server tests. Each subclass starts a ConsoleServer once for the whole class, feeds
 * it console lines through run and reads back only what those lines printed.
 */
package net.nordelia.oconomy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleServer;

/**
 * Runs the plug-in on the stand-in server in a temporary working directory, one per test class.
 */
abstract class ServerTest {

    @TempDir
    static Path dir;
    static ConsoleServer server;
    /**
     * Shared by every server of the class; run clears it before each batch of lines.
     */
    private static final ByteArrayOutputStream output = new ByteArrayOutputStream();

    @BeforeAll
    static void start() throws Exception {
        // Prints in UTF-8, the same charset run decodes with, so the messages' non-ASCII text
        // compares equal.
        server = new ConsoleServer(dir.toFile(), new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** Closes the pool before the folder is deleted, so no late connection makes the database file again. */
    @AfterAll
    static void stop() {
        server.stop();
    }

    /**
     * Starts a new server over the same dir, so the files and the database carry over.
     */
    static void restart() throws Exception {
        server.stop();
        start();
    }

    /** Runs console lines and returns what they printed. */
    static String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    static UUID uuid(String name) {
        return Bukkit.getPlayer(name).getUniqueId();
    }
}
