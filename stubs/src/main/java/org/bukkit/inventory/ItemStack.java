/* Stand-in for the Bukkit API's item stack: a material by numeric id, an amount and a damage. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;

	public ItemStack(int id) {
		this(id, 1);
	}

	public ItemStack(int id, int amount) {
		this.type = Material.getMaterial(id);
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public String toString() {
		return type + " x" + amount + " damage " + durability;
	}
}
