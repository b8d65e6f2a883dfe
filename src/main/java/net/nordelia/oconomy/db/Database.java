/*
 * Owns one HikariCP connection pool and runs every SQL statement through a single synchronized
 * method. setup must run first: it builds the pool and creates the Money and CBank tables. Each
 * statement then borrows a connection, binds its parameters, and either executes or returns a
 * detached row set. shutdown sends SHUTDOWN and closes the pool.
 */
package net.nordelia.oconomy.db;

import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetFactory;
import javax.sql.rowset.RowSetProvider;

import net.nordelia.oconomy.utils.Utils;

public class Database {

    private HikariDataSource dataSource;
    private RowSetFactory factory;

    private static Database instance = null;

    public static Database get() {
        return instance == null ? instance = new Database() : instance;
    }

    public void setup() {
        try {
            // If the driver class is missing, the pool stays null and no tables are created. Later
            // calls then meet a null pool, which the NullPointerException catches absorb.
            dataSource = new DynamicDataSource().generateDataSource();
        } catch (ClassNotFoundException ex) {
            Utils.log("SQLiteのドライバが見つかりません: " + ex.getMessage());
            return;
        }
        executeStatement(SQLQuery.CREATE_TABLE_MONEY);
        executeStatement(SQLQuery.CREATE_TABLE_CBANK);
    }

    public void shutdown() {
        // Also reached when setup failed and the pool is null. The caught exception lets the null
        // check below still run.
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement("SHUTDOWN")) {
                statement.execute();
            }
        } catch (SQLException | NullPointerException e) {
            /* Fail silently */
        }
        if (dataSource != null) {
            dataSource.close();
        }
    }

    private CachedRowSet createCachedRowSet() throws SQLException {
        if (factory == null) {
            factory = RowSetProvider.newFactory();
        }
        return factory.createCachedRowSet();
    }

    public void executeStatement(SQLQuery sql, Object... parameters) {
        this.executeStatement(sql, false, parameters);
    }

    public ResultSet executeResultStatement(SQLQuery sql, Object... parameters) {
        return executeStatement(sql, true, parameters);
    }

    private ResultSet executeStatement(SQLQuery sql, boolean result, Object... parameters) {
        return executeStatement(sql.toString(), result, parameters);
    }

    private synchronized ResultSet executeStatement(String sql, boolean result, Object... parameters) {
        try (Connection connection = dataSource.getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                // Values bind to JDBC's 1-based placeholders in order, so the varargs must follow
                // the order of the ? marks.
                for (int i = 0; i < parameters.length; i++) {
                    statement.setObject(i + 1, parameters[i]);
                }

                if (result) {
                    // A CachedRowSet copies the rows into memory, so callers can read them after
                    // the connection and statement close.
                    CachedRowSet results = createCachedRowSet();
                    results.populate(statement.executeQuery());
                    return results;
                }

                statement.execute();
            }
        } catch (SQLException ex) {
            Utils.log("データベースのステートメントを実行すると予期しないエラーが発生しました。\n" +
                    "plugins/Oconomy/logs/latest.log" + "ファイルをチェックして報告してください。 ");
            Utils.debug("Query: \n" + sql);
            Utils.debugSqlException(ex);
        } catch (NullPointerException e) {
            /* Fail silently */
        }
        // Returned for statements that are not queries and for any failure, so results from
        // executeResultStatement may be null.
        return null;
    }

    public boolean isConnectionValid() {
        return dataSource.isRunning();
    }
}
