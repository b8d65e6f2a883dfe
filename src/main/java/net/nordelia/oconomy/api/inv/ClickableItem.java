/*
 * Holds one menu item. A settings callback fills the public fields once, getItem turns those
 * fields into the ItemStack the menu shows, and run hands a click on that slot to the stored
 * action.
 */
package net.nordelia.oconomy.api.inv;

import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A menu item: its settings are the public fields, and a click in the menu runs its action.
 */
public class ClickableItem {

	public Material material;
	public String displayName;
	public List<String> lore;
	/**
	 * Cast to short in getItem, so values above 32767 wrap around.
	 */
	public int damage;
	/**
	 * When set, material and damage are not used.
	 */
	public ItemStack basedItemStack;

	private final Consumer<InventoryClickEvent> onClick;

	private ClickableItem(Consumer<InventoryClickEvent> onClick) {
		this.onClick = onClick;
	}

	/**
	 * The settings callback runs once, on the new item, before the item is returned.
	 */
	public static ClickableItem of(Consumer<ClickableItem> settings, Consumer<InventoryClickEvent> onClick) {
		ClickableItem item = new ClickableItem(onClick);
		settings.accept(item);
		return item;
	}

	public static ClickableItem empty(Consumer<ClickableItem> settings) {
		return of(settings, e -> {
		});
	}

	/**
	 * The item shown: basedItemStack when set, else one of the material and damage, with the name and lore.
	 */
	public ItemStack getItem() {
		// With basedItemStack set, the name and lore below are written onto that same stack.
		ItemStack item = basedItemStack != null ? basedItemStack : new ItemStack(material, 1, (short) damage);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	public void run(InventoryClickEvent e) {
		onClick.accept(e);
	}
}
