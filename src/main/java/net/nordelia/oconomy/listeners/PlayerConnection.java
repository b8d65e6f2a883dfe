/*
 * Each time a player joins, checks MoneyManager's cached money map for that player's UUID and,
 * only if it is absent, creates a zero-balance record through Money.create and caches it.
 */
package net.nordelia.oconomy.listeners;

import net.nordelia.oconomy.money.Money;
import net.nordelia.oconomy.money.MoneyManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerConnection implements Listener {

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (MoneyManager.get().getMoney().containsKey(p.getUniqueId())) {
            return;
        }

        MoneyManager.get().getMoney().put(p.getUniqueId(), Money.create(p.getUniqueId()));
    }
}
