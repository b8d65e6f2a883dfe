/*
 * Checks the ICBank API against a running ConsoleServer: deposits and withdrawals change a bank,
 * and unknown banks or short balances are refused with no change.
 */
package net.nordelia.oconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.nordelia.oconomy.api.cbank.ICBank;
import net.nordelia.oconomy.cbank.CBank;
import net.nordelia.oconomy.cbank.CBankManager;

import org.junit.jupiter.api.Test;

class CBankTest extends ServerTest {

    /**
     * This field is read when each test instance is made, which JUnit does after ServerTest has
     * started the server.
     */
    private final ICBank banks = Oconomy.getOconomyAPI().getCBank();

    @Test
    void depositsAndWithdrawalsChangeABank() {
        // A bank exists only once it is registered with the manager. Each test uses its own bank
        // name because the whole class shares one server.
        CBankManager.get().updateData(CBank.create("Acme"));
        assertTrue(banks.deposit("Acme", 100));
        assertTrue(banks.withdraw("Acme", 30));
        assertEquals(70, banks.getBalance("Acme"));
    }

    @Test
    void refusesShortWithdrawalsAndUnknownBanks() {
        CBankManager.get().updateData(CBank.create("Shop"));
        banks.deposit("Shop", 10);
        assertFalse(banks.withdraw("Shop", 11));
        assertEquals(10, banks.getBalance("Shop"));
        assertFalse(banks.deposit("Nope", 5));
        assertFalse(banks.withdraw("Nope", 5));
        assertEquals(0, banks.getBalance("Nope"));
    }
}
