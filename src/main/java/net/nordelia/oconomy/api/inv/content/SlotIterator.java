/*
 * Writes items one after another into a contents array, starting at a given slot. Because the
 * index only increases, the items go left to right and then down.
 */
package net.nordelia.oconomy.api.inv.content;

import net.nordelia.oconomy.api.inv.ClickableItem;

public class SlotIterator {

	public enum Type {
		HORIZONTAL
	}

	private final ClickableItem[] slots;
	private int slot;
	/**
	 * True by default, so add writes over slots that are already filled.
	 */
	private boolean allowOverride = true;

	SlotIterator(ClickableItem[] slots, int start) {
		this.slots = slots;
		this.slot = start;
	}

	/**
	 * Without override, slots that are already filled are skipped.
	 */
	public SlotIterator allowOverride(boolean override) {
		this.allowOverride = override;
		return this;
	}

	/**
	 * Puts the item in the next free slot; past the last slot it is dropped.
	 */
	void add(ClickableItem item) {
		while (slot < slots.length && !allowOverride && slots[slot] != null) {
			slot++;
		}
		if (slot < slots.length) {
			// For example, starting at slot 9 of 54, 45 items fill slots 9 to 53 and any further
			// items are dropped.
			slots[slot++] = item;
		}
	}
}
