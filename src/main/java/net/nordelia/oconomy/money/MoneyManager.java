/*
 * A lazily created singleton that keeps an in-memory map from player UUID to Money and reads
 * records from the database. loadDatas replaces the map with every row returned by SELECT_MONEY.
 * Other code reads and changes that same map through getMoney(), and updateData overwrites entries
 * in it. getMoney(UUID) queries one player straight from the database and does not touch the
 * cache.
 */
package net.nordelia.oconomy.money;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.nordelia.oconomy.db.Database;
import net.nordelia.oconomy.db.SQLQuery;

public class MoneyManager {

    private static MoneyManager instance;
    private Map<UUID, Money> datas = new HashMap<>();

    public static synchronized MoneyManager get() {
        return instance == null ? instance = new MoneyManager() : instance;
    }

    public void loadDatas() {
        // Swaps in a new map, so any reference obtained earlier from getMoney() keeps the old
        // contents.
        this.datas = loadMoney();
    }

    public Map<UUID, Money> loadMoney() {
        Map<UUID, Money> moneyMap = new HashMap<>();
        // On a SQLException the rows read so far are kept and returned.
        try (ResultSet rs = Database.get().executeResultStatement(SQLQuery.SELECT_MONEY)) {
            while (rs.next()) {
                Money money = getMoneyFromResultSet(rs);
                moneyMap.put(money.getUniqueId(), money);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return moneyMap;
    }

    public Money getMoney(UUID uuid) {
        Money money = null;
        try (ResultSet rs = Database.get().executeResultStatement(SQLQuery.SELECT_MONEY_BY_UUID, uuid.toString())) {
            // If several rows match, the last one wins; if none match, the result is null.
            while (rs.next()) {
                money = getMoneyFromResultSet(rs);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return money;
    }

    public Map<UUID, Money> getMoney() {
        return this.datas;
    }

    @SuppressWarnings("UnusedReturnValue")
    public MoneyManager updateData(Money... monies) {
        for (Money money : monies) {
            // Entries are keyed by each record's own UUID, replacing any earlier entry for that
            // player.
            datas.put(money.getUniqueId(), money);
        }
        return this;
    }

    /**
     * Expects the columns uuid, balance and id. A malformed uuid string makes UUID.fromString
     * throw IllegalArgumentException.
     */
    public Money getMoneyFromResultSet(ResultSet rs) throws SQLException {
        return new Money(
                UUID.fromString(rs.getString("uuid")),
                rs.getInt("balance"),
                rs.getInt("id")
        );
    }
}
