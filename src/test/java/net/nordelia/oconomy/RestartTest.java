package net.nordelia.oconomy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.nordelia.oconomy.cbank.CBank;
import net.nordelia.oconomy.cbank.CBankManager;
import net.nordelia.oconomy.money.MoneyManager;

import org.junit.jupiter.api.Test;

class RestartTest extends ServerTest {

    @Test
    void balancesAndBanksSurviveARestart() throws Exception {
        run("join Ray", "op Ray", "cmd Ray money set 250");
        UUID ray = uuid("Ray");
        CBankManager.get().updateData(CBank.create("Acme"));
        Oconomy.getOconomyAPI().getCBank().deposit("Acme", 40);

        server.stop();
        // A new process starts with empty caches.
        MoneyManager.get().getMoney().clear();
        CBankManager.get().getCBank().clear();
        start();

        assertEquals(250, Oconomy.getOconomyAPI().getMoney().getBalance(ray));
        assertEquals(40, Oconomy.getOconomyAPI().getCBank().getBalance("Acme"));
        assertTrue(run("join Ray", "cmd Ray money show").contains("250.0"));
    }
}
