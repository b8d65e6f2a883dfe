/*
 * Entry point for other code: a lazily created singleton whose getters hand out the MoneyAPI and
 * CBankAPI singletons.
 */
package net.nordelia.oconomy.api;

import net.nordelia.oconomy.api.cbank.CBankAPI;
import net.nordelia.oconomy.api.money.MoneyAPI;

public class OconomyAPI {

    private static OconomyAPI instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized OconomyAPI getInstance() {
        return instance == null ? instance = new OconomyAPI() : instance;
    }

    public MoneyAPI getMoney() {
        return MoneyAPI.get();
    }

    public CBankAPI getCBank() {
        return CBankAPI.get();
    }

}
