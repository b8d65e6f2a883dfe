/*
 * Keeps an in-memory map of banks keyed by name. loadDatas fills it from the database, and
 * updateData refreshes it one entry at a time. getCBank(name) bypasses the map and reads straight
 * from the database, which is how callers get a current balance after an update. The map returned
 * by getCBank() is the live one, so changes made through it alter the cache.
 */
package net.nordelia.oconomy.cbank;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import net.nordelia.oconomy.db.Database;
import net.nordelia.oconomy.db.SQLQuery;

public class CBankManager {

    private static CBankManager instance;
    private Map<String, CBank> datas = new HashMap<>();

    public static synchronized CBankManager get() {
        return instance == null ? (instance = new CBankManager()) : instance;
    }

    public void loadDatas() {
        // Replaces the whole map rather than merging, so entries absent from the database are
        // dropped.
        datas = loadCBank();
    }

    public Map<String, CBank> loadCBank() {
        Map<String, CBank> cbankMap = new HashMap<>();
        try (ResultSet rs = Database.get().executeResultStatement(SQLQuery.SELECT_CBANK)) {
            while (rs.next()) {
                CBank cbank = getCBankFromResultSet(rs);
                cbankMap.put(cbank.getName(), cbank);
            }
        } catch (SQLException ex) {
            // Rows read before the error are kept, so a failure partway through the scan yields a
            // partial map.
            ex.printStackTrace();
        }
        return cbankMap;
    }

    public CBank getCBank(String name) {
        CBank cbank = null;
        try (ResultSet rs = Database.get().executeResultStatement(SQLQuery.SELECT_CBANK_BY_NAME, name)){
            // If several rows match, the last one wins. The result is null when no row matches or
            // the query fails.
            while (rs.next()) {
                cbank = getCBankFromResultSet(rs);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return cbank;
    }

    public Map<String, CBank> getCBank() {
        return this.datas;
    }

    public CBankManager updateData(CBank... cbanks) {
        // A null element throws NullPointerException at getName(), so a result from getCBank(name)
        // passed here must be non-null.
        for (CBank cbank : cbanks) {
            this.datas.put(cbank.getName(), cbank);
        }
        return this;
    }

    public CBank getCBankFromResultSet(ResultSet rs) throws SQLException {
        return new CBank(rs.getString("name"), rs.getInt("balance"), rs.getInt("id"));
    }

}
