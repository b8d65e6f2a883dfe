/*
 * Builds the connection pool for database.db in the data folder, after checking that the SQLite
 * driver class can be loaded.
 */
package net.nordelia.oconomy.db;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.io.File;

import net.nordelia.oconomy.Oconomy;

/**
 * A HikariCP pool over the SQLite file in the plug-in's data folder.
 */
public class DynamicDataSource {

    public HikariDataSource generateDataSource() throws ClassNotFoundException {
        // Without the driver this throws ClassNotFoundException naming org.sqlite.JDBC, which is
        // the text RestartTest looks for in the start output.
        Class.forName("org.sqlite.JDBC");
        File folder = Oconomy.getPlugin().getDataFolder();
        // Setup runs before the configs are written, so the folder may not exist yet.
        folder.mkdirs();

        HikariConfig config = new HikariConfig();
        config.setPoolName("Oconomy");
        config.setJdbcUrl("jdbc:sqlite:" + new File(folder, "database.db").getAbsolutePath());
        return new HikariDataSource(config);
    }
}
