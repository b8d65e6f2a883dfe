/*
 * Changes and reads player balances through MoneyManager's UUID-keyed cache. Every mutator first
 * checks that the UUID is cached and hands the new integer balance to Money.update. It then stores
 * the object returned by getMoney(uuid) back into the cache with updateData.
 */
package net.nordelia.oconomy.api.money;

import java.util.UUID;

import net.nordelia.oconomy.money.Money;
import net.nordelia.oconomy.money.MoneyManager;

public class MoneyAPI implements IMoney {

	private static MoneyAPI instance;

	public static synchronized MoneyAPI get() {
		return instance == null ? (instance = new MoneyAPI()) : instance;
	}

	@Override
	public void setBalance(UUID uuid, double amount) {
		// Unknown UUIDs are ignored silently, since there is no return value to report them.
		if(!MoneyManager.get().getMoney().containsKey(uuid)) return;
		Money money = MoneyManager.get().getMoney().get(uuid);
		// Casting truncates toward zero, so 12.7 sets 12.
		money.update((int) amount);
		MoneyManager.get().updateData(MoneyManager.get().getMoney(uuid));
	}

	@Override
	public boolean deposit(UUID uuid, double amount) {
		if(!MoneyManager.get().getMoney().containsKey(uuid))
			return false;
		Money money = MoneyManager.get().getMoney().get(uuid);
		money.update(money.getBalance() + (int) amount);
		MoneyManager.get().updateData(MoneyManager.get().getMoney(uuid));
		return true;
	}

	@Override
	public boolean withdraw(UUID uuid, double amount) {
		if(!MoneyManager.get().getMoney().containsKey(uuid))
			return false;
		Money money = MoneyManager.get().getMoney().get(uuid);
		// The check uses the raw amount but the subtraction uses the truncated one: with a balance
		// of 10, an amount of 9.5 passes and removes 9.
		if(money.getBalance() < amount) return false;
		money.update(money.getBalance() - (int) amount);
		MoneyManager.get().updateData(MoneyManager.get().getMoney(uuid));
		return true;
	}

	@Override
	public boolean has(UUID uuid, double amount) {
		if(!MoneyManager.get().getMoney().containsKey(uuid))
			return false;
		Money money = MoneyManager.get().getMoney().get(uuid);
		// Compares the int balance with the double directly, so a balance of 3 does not have 3.2.
		return money.getBalance() >= amount;
	}

	@Override
	public double getBalance(UUID uuid) {
		// Unknown UUIDs read as 0.0, the same as an empty account.
		if(!MoneyManager.get().getMoney().containsKey(uuid))
			return 0.0;
		return MoneyManager.get().getMoney().get(uuid).getBalance();
	}

}
