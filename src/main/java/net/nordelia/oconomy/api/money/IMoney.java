/*
 * Player balance operations keyed by UUID; the boolean methods report whether the change or test
 * succeeded.
 */
package net.nordelia.oconomy.api.money;

import java.util.UUID;

public interface IMoney {
	void setBalance(UUID uuid, double amount);

	boolean deposit(UUID uuid, double amount);

	boolean withdraw(UUID uuid, double amount);

	boolean has(UUID uuid, double amount);

	double getBalance(UUID uuid);
}
