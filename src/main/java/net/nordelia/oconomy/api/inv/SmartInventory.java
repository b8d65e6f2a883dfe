/*
 * Shows a menu to a player. Each open builds new InventoryContents for the page and lets the
 * provider fill them. It then copies the items into a new Bukkit inventory and registers the
 * contents with the InventoryManager, so clicks reach the items. The fields are set only through
 * the Builder, and provider must be set before open.
 */
package net.nordelia.oconomy.api.inv;

import net.nordelia.oconomy.Oconomy;
import net.nordelia.oconomy.api.inv.content.InventoryContents;
import net.nordelia.oconomy.api.inv.content.InventoryProvider;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * A chest menu whose provider fills fresh contents each time a page of it is opened.
 */
public class SmartInventory {

	private InventoryProvider provider;
	private int rows;
	private int columns;
	private String title;

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Opens the first page, page 0.
	 */
	public void open(Player player) {
		open(player, 0);
	}

	public void open(Player player, int page) {
		InventoryContents contents = new InventoryContents(rows, columns, page);
		provider.init(player, contents);

		// The inventory has as many slots as the contents array, rows * columns: 6 * 9 gives 54.
		Inventory inventory = Bukkit.createInventory(null, rows * columns, title);
		for (int slot = 0; slot < rows * columns; slot++) {
			ClickableItem item = contents.get(slot);
			if (item != null) {
				inventory.setItem(slot, item.getItem());
			}
		}
		// Opening closes the menu shown before, so the new contents are handed on after it.
		player.openInventory(inventory);
		Oconomy.getPlugin().getInvManager().setContents(player, contents);
	}

	public void close(Player player) {
		// The close event that follows makes InventoryManager drop this player's contents.
		player.closeInventory();
	}

	/**
	 * The id and closeable are accepted as given: menus are told apart by the player who has them
	 * open, and every menu can be closed.
	 */
	public static class Builder {

		/**
		 * build returns this same object, so builder calls made after build still change the built
		 * menu.
		 */
		private final SmartInventory inventory = new SmartInventory();

		public Builder id(String id) {
			return this;
		}

		public Builder provider(InventoryProvider provider) {
			inventory.provider = provider;
			return this;
		}

		public Builder size(int rows, int columns) {
			inventory.rows = rows;
			inventory.columns = columns;
			return this;
		}

		public Builder title(String title) {
			inventory.title = title;
			return this;
		}

		public Builder closeable(boolean closeable) {
			return this;
		}

		public SmartInventory build() {
			return inventory;
		}
	}
}
