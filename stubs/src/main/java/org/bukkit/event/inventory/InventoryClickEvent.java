// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private Player whoClicked;
	private Inventory inventory;
	private ItemStack currentItem;
	private boolean cancelled;

	/**
	 * Bukkit builds this from an InventoryView and slot; this stub takes the item directly.
	 */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return this.whoClicked;
	}

	public Inventory getInventory() {
		return this.inventory;
	}

	public ItemStack getCurrentItem() {
		return this.currentItem;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
