// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/**
 * An online player, whose messages the console prints with the name in front.
 */
public class Player extends CommandSender {

	private String name;
	private UUID uuid;
	private boolean op;
	private Inventory openInventory;

	public Player(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() {
		return this.name;
	}

	public UUID getUniqueId() {
		return this.uuid;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("[" + this.name + "] " + message);
	}

	//An op has every permission, others none
	public boolean hasPermission(String permission) {
		return this.op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Inventory getOpenInventory() {
		return this.openInventory;
	}

	//Show the title and each filled slot
	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
		sendMessage("opened " + inventory.getName());
		for(int slot = 0; slot < inventory.getSize(); slot++) {
			if(inventory.getItem(slot) != null)
				sendMessage("slot " + slot + ": " + inventory.getItem(slot));
		}
	}

	public void closeInventory() {
		if(this.openInventory != null)
			sendMessage("closed " + this.openInventory.getName());
		this.openInventory = null;
	}
}
