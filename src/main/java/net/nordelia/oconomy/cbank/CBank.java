/*
 * Holds one bank row: name, balance and database id, where an id of -1 means the row is not yet
 * inserted. create inserts the row and reads the generated id back by name. update writes a new
 * balance by name but leaves this object's balance unchanged, so callers fetch a fresh CBank
 * afterwards.
 */
package net.nordelia.oconomy.cbank;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.nordelia.oconomy.db.Database;
import net.nordelia.oconomy.db.SQLQuery;
import net.nordelia.oconomy.utils.Utils;

public class CBank {

    private final String name;
    /**
     * Final, so it reflects the balance at the time this object was built.
     */
    private final int balance;
    private int id;

    public CBank(String name, int balance, int id) {
        this.name = name;
        this.balance = balance;
        this.id = id;
    }

    public static CBank create(String name) {
        return new CBank(name, 0, -1).create();
    }

    public CBank create() {
        // An object that is already persisted is returned as is, so calling create twice inserts
        // only once.
        if (id != -1)
            return this;
        if (name == null)
            return this;
        try {
            Database.get().executeStatement(SQLQuery.INSERT_CBANK, this.name, this.balance);
            // read back the id assigned by the database
            try (ResultSet rs = Database.get().executeResultStatement(SQLQuery.SELECT_CBANK_BY_NAME, name)) {
                // With no row found, the id stays -1 and later update calls do nothing. The second
                // log line includes this object's toString.
                if (!rs.next()) {
                    Utils.log("!! IDを更新できない! サーバーを再起動して解決してください");
                    Utils.log("!! Failed at: " + this);
                } else {
                    id = rs.getInt("id");
                }
            }
        } catch (SQLException ex) {
            // On a database error the object is still returned, possibly with an id of -1.
            ex.printStackTrace();
        }
        return this;
    }

    public void update(int balance) {
        if (id == -1)
            return;
        Database.get().executeStatement(SQLQuery.UPDATE_CBANK_BY_NAME, balance, name);
    }

    public String getName() {
        return this.name;
    }

    public int getBalance() {
        return this.balance;
    }

    public int getId() {
        return this.id;
    }

}
