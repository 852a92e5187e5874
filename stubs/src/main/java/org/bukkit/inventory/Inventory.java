/* Stand-in for the Bukkit API's inventory: numbered slots, empty ones null. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(String title, int size) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/** Each item into the first free slot; what finds none is dropped. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add)
			for (int i = 0; i < items.length; i++)
				if (items[i] == null) {
					items[i] = item;
					break;
				}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public String toString() {
		StringBuilder text = new StringBuilder(title + ":");
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				text.append(" [").append(i).append("] ").append(items[i]);
		return text.toString();
	}
}
