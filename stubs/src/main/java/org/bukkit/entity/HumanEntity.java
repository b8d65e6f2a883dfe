// Stand-in for the Bukkit API (no registry here serves it): only the members that Oconomy calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity {

    UUID getUniqueId();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
