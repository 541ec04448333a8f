// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.inventory;

public class Inventory {

	private String name;
	private ItemStack[] items;

	public Inventory(int size, String name) {
		this.items = new ItemStack[size];
		this.name = name;
	}

	//The title it was created with
	public String getName() {
		return this.name;
	}

	public int getSize() {
		return this.items.length;
	}

	public ItemStack getItem(int slot) {
		return this.items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		this.items[slot] = item;
	}
}
