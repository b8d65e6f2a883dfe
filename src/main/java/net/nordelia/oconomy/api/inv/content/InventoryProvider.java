/*
 * Callback for a menu: init fills its contents for a player, and update does nothing by default.
 */
package net.nordelia.oconomy.api.inv.content;

import org.bukkit.entity.Player;

public interface InventoryProvider {

	void init(Player player, InventoryContents contents);

	default void update(Player player, InventoryContents contents) {
	}

}
