/*
 * Wraps one ItemStack and changes it in place through chained calls that each return the same
 * builder, until build hands back that stack. Each meta change fetches the item meta, edits it and
 * writes it back, since edits to the fetched meta reach the stack only when set again.
 */
package net.jalvorix.ultimatevotepoints;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	
	//The itemstack
	private ItemStack iStack;
	
	public ItemBuilder(Material material) {
		this.iStack = new ItemStack(material);
	}
	
	public ItemBuilder(Material material, int id) {
		// The id is cast to a byte as the item's data value, so 200 becomes -56.
		this.iStack = new ItemStack(material, 1, (byte) id);
	}
	
	//Set the custom name
	public ItemBuilder setCustomName(String displayname) {
		ItemMeta iMeta = this.iStack.getItemMeta();
		iMeta.setDisplayName(displayname);
		this.iStack.setItemMeta(iMeta);
		return this;
	}
	
	//Set the amount
	public ItemBuilder setAmount(int amount) {
		this.iStack.setAmount(amount);
		return this;
	}
	
	//Set lore list
	public ItemBuilder setLore(List<String> lore) {
		ItemMeta iMeta = this.iStack.getItemMeta();
		iMeta.setLore(lore);
		this.iStack.setItemMeta(iMeta);
		return this;
	}
	
	//Hide enchant
	@SuppressWarnings("deprecation")
	public ItemBuilder hideEnchantment() {
		ItemMeta itemmeta = this.iStack.getItemMeta();
		itemmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		this.iStack.setItemMeta(itemmeta);
		return this;
	}
	
	//Hide attributes
	@SuppressWarnings("deprecation")
	public ItemBuilder hideAttributes() {
		ItemMeta itemmeta = this.iStack.getItemMeta();
		itemmeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		this.iStack.setItemMeta(itemmeta);
		return this;
	}
	
	//Add a custom enchantment
	public ItemBuilder addEnchant(Enchantment enchantment, int level) {
		// The unsafe variant skips the level and item-type checks.
		this.iStack.addUnsafeEnchantment(enchantment, level);
		return this;
	}
	
	//Let item glow
	public ItemBuilder glow() {
		addEnchant(Enchantment.DURABILITY, 1);
		// Hiding the enchantment leaves only its glow visible.
		hideEnchantment();
		return this;
	}
	
	//Wrap an existing itemstack
	public ItemBuilder(ItemStack istack) {
		// The stack is kept, not copied, so later calls also change the caller's stack.
		this.iStack = istack;
	}
	
	//Build the itemstack
	public ItemStack build() {
		return this.iStack;
	}

}
