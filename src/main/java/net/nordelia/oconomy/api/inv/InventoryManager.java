/*
 * Tracks which contents each player's open menu has, keyed by UUID. SmartInventory records the
 * contents after opening a menu. Every click by that player is then cancelled and passed to the
 * item at the raw slot. Closing the menu drops the entry.
 */
package net.nordelia.oconomy.api.inv;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.nordelia.oconomy.api.inv.content.InventoryContents;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.Plugin;

/**
 * Knows the menu each player has open: clicks in it are cancelled and run the clicked item's action.
 */
public class InventoryManager implements Listener {

	private final Plugin plugin;
	private final Map<UUID, InventoryContents> opened = new HashMap<>();

	public InventoryManager(Plugin plugin) {
		this.plugin = plugin;
	}

	/**
	 * No click or close events reach the handlers until this has run.
	 */
	public void init() {
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	void setContents(Player player, InventoryContents contents) {
		opened.put(player.getUniqueId(), contents);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		InventoryContents contents = opened.get(e.getWhoClicked().getUniqueId());
		if (contents == null) {
			return;
		}
		// The click is cancelled even on an empty slot, so nothing can be taken out of the menu or
		// put into it while it is open.
		e.setCancelled(true);
		// Raw slots past the menu, in the player's own inventory, are out of range and give null.
		ClickableItem item = contents.get(e.getRawSlot());
		if (item != null) {
			item.run(e);
		}
	}

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		opened.remove(e.getPlayer().getUniqueId());
	}
}
