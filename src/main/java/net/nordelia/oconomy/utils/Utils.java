/*
 * Logging helpers. log writes to the plug-in's logger at info level, while debug and
 * debugSqlException append to a log file that is opened and closed on every call.
 */
package net.nordelia.oconomy.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.time.LocalDateTime;

import net.nordelia.oconomy.Oconomy;

public class Utils {

    public static void log(String message) {
        Oconomy.getPlugin().getLogger().info(message);
    }

    /**
     * Appends to logs/latest.log in the data folder, the file that error messages point to.
     */
    public static void debug(String message) {
        // Closing the writer after each message flushes it, so the file is up to date even if the
        // server stops.
        try (PrintWriter writer = openLog()) {
            writer.println("[" + LocalDateTime.now() + "] " + message);
        } catch (IOException ex) {
            // A failed write is only printed to standard error; the caller never learns of it.
            ex.printStackTrace();
        }
    }

    public static void debugSqlException(SQLException exception) {
        try (PrintWriter writer = openLog()) {
            exception.printStackTrace(writer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static PrintWriter openLog() throws IOException {
        File file = new File(Oconomy.getPlugin().getDataFolder(), "logs/latest.log");
        file.getParentFile().mkdirs();
        return new PrintWriter(new FileWriter(file, true));
    }
}
