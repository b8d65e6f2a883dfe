/*
 * Changes and reads bank balances by bank name through CBankManager's cache. Each change writes
 * the new balance to the database through CBank.update. It then re-reads the row with
 * getCBank(name) and stores that fresh object in the cache, because a cached CBank's balance field
 * never changes.
 */
package net.nordelia.oconomy.api.cbank;

import net.nordelia.oconomy.cbank.CBank;
import net.nordelia.oconomy.cbank.CBankManager;

public class CBankAPI implements ICBank {

    private static CBankAPI instance;

    public static synchronized CBankAPI get() {
        return instance == null ? (instance = new CBankAPI()) : instance;
    }

    @Override
    public boolean deposit(String name, double amount) {
        if (!CBankManager.get().getCBank().containsKey(name))
            return false;
        CBank cbank = CBankManager.get().getCBank().get(name);
        // The amount is truncated toward zero before adding, so 2.9 adds 2 and -2.9 adds -2.
        cbank.update(cbank.getBalance() + (int) amount);
        CBankManager.get().updateData(CBankManager.get().getCBank(name));
        return true;
    }

    @Override
    public boolean withdraw(String name, double amount) {
        if (!CBankManager.get().getCBank().containsKey(name))
            return false;
        CBank cbank = CBankManager.get().getCBank().get(name);
        // Compares against the untruncated amount: with a balance of 5, an amount of 5.5 is
        // refused while 5.0 is allowed.
        if (cbank.getBalance() < amount) return false;
        cbank.update(cbank.getBalance() - (int) amount);
        CBankManager.get().updateData(CBankManager.get().getCBank(name));
        return true;
    }

    @Override
    public double getBalance(String name) {
        // An unknown name yields 0.0, the same as an existing empty bank.
        if (!CBankManager.get().getCBank().containsKey(name))
            return 0.0;
        return CBankManager.get().getCBank().get(name).getBalance();
    }

}
