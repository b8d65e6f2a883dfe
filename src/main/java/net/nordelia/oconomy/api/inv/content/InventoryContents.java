/*
 * Stores one page's items in a flat array indexed by row * columns + column. It is filled by row,
 * by cell or through a SlotIterator that shares the array, and it is read back by slot.
 */
package net.nordelia.oconomy.api.inv.content;

import java.util.Arrays;

import net.nordelia.oconomy.api.inv.ClickableItem;

/**
 * The items of one opened page of a menu, slot by slot from the top left.
 */
public class InventoryContents {

	private final ClickableItem[] items;
	private final int columns;
	private final Pagination pagination;

	public InventoryContents(int rows, int columns, int page) {
		this.items = new ClickableItem[rows * columns];
		this.columns = columns;
		this.pagination = new Pagination(page);
	}

	public Pagination pagination() {
		return pagination;
	}

	public void fillRow(int row, ClickableItem item) {
		// Covers slots row * columns up to, but not including, (row + 1) * columns: row 5 with 9
		// columns covers slots 45 to 53.
		Arrays.fill(items, row * columns, (row + 1) * columns, item);
	}

	public void set(int row, int column, ClickableItem item) {
		// There is no range check: a column past the row's end lands in the next row, and an index
		// past the array throws.
		items[row * columns + column] = item;
	}

	/**
	 * Only the horizontal type exists: slots are walked left to right, then row by row.
	 */
	public SlotIterator newIterator(SlotIterator.Type type, int startRow, int startColumn) {
		return new SlotIterator(items, startRow * columns + startColumn);
	}

	/**
	 * The item in that slot, or null when it is empty or outside the menu.
	 */
	public ClickableItem get(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : null;
	}
}
