/*
 * Splits a list of items into pages of itemsPerPage and copies the current page's share into a
 * SlotIterator. The page number never changes; a neighbouring page is a new object.
 */
package net.nordelia.oconomy.api.inv.content;

import net.nordelia.oconomy.api.inv.ClickableItem;

/**
 * The items of a paged menu and the page, counted from 0, that is being built.
 */
public class Pagination {

	private final int page;
	private ClickableItem[] items = new ClickableItem[0];
	private int itemsPerPage;

	Pagination(int page) {
		this.page = page;
	}

	public int getPage() {
		return page;
	}

	public void setItems(ClickableItem... items) {
		this.items = items;
	}

	public void setItemsPerPage(int itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public boolean isFirst() {
		return page == 0;
	}

	public boolean isLast() {
		// With 37 items at 36 per page, page 0 gives 36 >= 37, which is false, and page 1 gives 72
		// >= 37, which is true.
		return (page + 1) * itemsPerPage >= items.length;
	}

	/**
	 * The neighbouring pages; the page being built does not move.
	 */
	public Pagination previous() {
		// Only the page number carries over: items and itemsPerPage start again as empty and 0,
		// and page 0 gives page -1.
		return new Pagination(page - 1);
	}

	public Pagination next() {
		return new Pagination(page + 1);
	}

	public void addToIterator(SlotIterator iterator) {
		// On page 1 of that split, i runs from 36 up to 37, which adds one item.
		int end = Math.min(items.length, (page + 1) * itemsPerPage);
		for (int i = page * itemsPerPage; i < end; i++) {
			iterator.add(items[i]);
		}
	}
}
