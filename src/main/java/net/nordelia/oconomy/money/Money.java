/*
 * Holds one player's balance record and persists it through Database. create inserts a row and
 * then reads it back by UUID to get the database-assigned id. update writes a new balance keyed by
 * UUID. An id of -1 marks a record that is not yet stored: create does nothing once an id is set,
 * and update does nothing until one is.
 */
package net.nordelia.oconomy.money;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import net.nordelia.oconomy.db.Database;
import net.nordelia.oconomy.db.SQLQuery;
import net.nordelia.oconomy.utils.Utils;

public class Money {

    private final UUID uuid;
    private final int balance;
    private int id;

    public Money(UUID uuid, int balance, int id) {
        this.uuid = uuid;
        this.balance = balance;
        this.id = id;
    }

    /**
     * Starts with balance 0 and id -1, so the insert path in create runs.
     */
    public static Money create(UUID uuid) {
        return new Money(uuid, 0, -1).create();
    }

    public Money create() {
        // すでにインサート済みの場合はインサートをキャンセル
        if (this.id != -1) {
            return this;
        }

        // 必要な要素があるが不足している場合はインサートをキャンセル
        if (uuid == null) {
            return this;
        }

        try {
            Database.get().executeStatement(SQLQuery.INSERT_MONEY, uuid, balance);
            // If no row comes back, the id stays -1 and any later update calls are skipped.
            try (ResultSet rs = Database.get().executeResultStatement(SQLQuery.SELECT_MONEY_BY_UUID, uuid)) {
                if (!rs.next()) {
                    Utils.log("!! IDを更新できない! サーバーを再起動して解決してください");
                    Utils.log("!! Failed at: " + this);

                    return this;
                }

                this.id = rs.getInt("id");
            }
        } catch (SQLException ex) {
            // On a SQLException the trace is printed and the object is returned with whatever id
            // it had.
            ex.printStackTrace();
        }
        return this;
    }

    /**
     * Changes only the stored row. The balance field is final, so this object keeps its old value
     * until it is replaced, for example through MoneyManager.updateData.
     */
    public void update(int balance) {
        if (this.id == -1) {
            return;
        }

        Database.get().executeStatement(SQLQuery.UPDATE_MONEY_BY_UUID, balance,
                uuid
        );
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public int getBalance() {
        return balance;
    }

    public int getId() {
        return id;
    }
}
