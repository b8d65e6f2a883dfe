/*
 * Holds each statement's SQL text, which toString returns for Database to prepare. CREATE TABLE IF
 * NOT EXISTS lets setup run repeatedly without error.
 */
package net.nordelia.oconomy.db;

public enum SQLQuery {

    CREATE_TABLE_MONEY("CREATE TABLE IF NOT EXISTS Money (id INTEGER PRIMARY KEY," +
            "uuid VARCHAR(40),balance BIGINT)"),
    INSERT_MONEY("INSERT INTO Money (uuid, balance) VALUES (?, ?)"),
    /**
     * Parameters go balance first, then uuid, matching the order of the ? marks.
     */
    UPDATE_MONEY_BY_UUID("UPDATE Money SET balance = ? WHERE uuid = ?"),
    SELECT_MONEY("SELECT * FROM Money"),
    SELECT_MONEY_BY_UUID("SELECT * FROM Money WHERE uuid = ?"),

    CREATE_TABLE_CBANK("CREATE TABLE IF NOT EXISTS CBank (id INTEGER PRIMARY KEY," +
            "name VARCHAR(20),balance BIGINT)"),
    INSERT_CBANK("INSERT INTO CBank (name, balance) VALUES (?, ?)"),
    UPDATE_CBANK_BY_NAME("UPDATE CBank SET balance = ? WHERE name = ?"),
    SELECT_CBANK("SELECT * FROM CBank"),
    SELECT_CBANK_BY_NAME("SELECT * FROM CBank WHERE name = ?");

    private final String sqlite;

    SQLQuery(String sqlite) {
        this.sqlite = sqlite;
    }

    @Override
    public String toString() {
        return sqlite;
    }
}
