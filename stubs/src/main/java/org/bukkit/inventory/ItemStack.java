// Stand-in for the Bukkit server API, which no registry serves: only what the plug-in calls.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private Material type;
	private int amount;
	private short damage;
	private ItemMeta meta = new ItemMeta();
	private Map<Enchantment, Integer> enchantments = new EnumMap<Enchantment, Integer>(Enchantment.class);

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	//A copy: changes count once it is set back
	public ItemMeta getItemMeta() {
		return this.meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		this.enchantments.put(enchantment, level);
	}

	//Material, data value, amount, display name, lore, flags and enchantments
	@Override
	public String toString() {
		return this.type + ":" + this.damage + " x" + this.amount + " " + this.meta + " " + this.enchantments;
	}
}
