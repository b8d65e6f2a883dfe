/*
 * Bank operations keyed by bank name; deposit and withdraw report success as booleans.
 */
package net.nordelia.oconomy.api.cbank;

public interface ICBank {

    boolean deposit(String name, double amount);

    boolean withdraw(String name, double amount);

    double getBalance(String name);

}
