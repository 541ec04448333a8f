package net.jalvorix.ultimatevotepoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; builds the points store, shop inventory, commands and listeners.
 */
public class VotePoints extends JavaPlugin {

	//Define the main classes
	public UUIDFetcher uuidFetcher;
	public Points points;
	public VListeners listeners;
	
	//Define other things
	public Inventory inv;
	/**
	 * Maps shop item key to its VPCost; filled each time the shop is opened.
	 */
	public HashMap<String, Integer> priceList;
	
	//Define the commands
	public VoteShopCommand voteShopCommand;
	public VotePointsCommand votePointsCommand;
	
	/**
	 * Order matters: the default config is written first because every later step reads it, and
	 * points exist before the listeners whose join handler uses them. Shop.Inventory.Size must be
	 * a multiple of 9 for a chest inventory.
	 */
	public void onEnable() {
		
		//Register the config
		saveDefaultConfig();
		
		//Start UUIDFetcher
		this.uuidFetcher = new UUIDFetcher(this);
		
		//Start points
		this.points = new Points(this);
		
		//Register inventory
		this.inv = Bukkit.createInventory(null, this.getConfig().getInt("Shop.Inventory.Size"), this.getConfig().getString("Shop.Inventory.Name").replaceAll("&", "§"));
		
		//Start pricelist
		this.priceList = new HashMap<String, Integer>();
		
		//Start the commands
		this.voteShopCommand = new VoteShopCommand(this);
		
		//Start the listeners
		this.listeners = new VListeners(this);
		
		//Start VotePointsCommand
		this.votePointsCommand = new VotePointsCommand(this);
		
		//Plugin enabled
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§8- - x - - x - - x - - x - -");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + " ");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Thanks for using §bUltimateVotePoints");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + " ");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Author : §fSampleDev");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + " ");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§8- - x - - x - - x - - x - -");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§a§lPlugin enabled");
		
	}
	
	public void onDisable() {
		
		//Plugin disabled
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§8- - x - - x - - x - - x - -");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + " ");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Thanks for using §bUltimateVotePoints");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + " ");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§7Author : §fSampleDev");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + " ");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§8- - x - - x - - x - - x - -");
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§c§lPlugin disabled");
		
		//Clear pricelist
		getPriceList().clear();
		
	}
	
	//Fill the Inventory
	public void fillInventory(Inventory i, Player player) {
		
		//Set items from the config inside the inventory
		
		//Fill inventory with configured "Placeholder" item
		for(int x=0;x<i.getSize();x++) {
			// Every slot first gets the placeholder so unused slots are filled; configured items
			// then overwrite their own slots. Material names must match the enum name exactly.
			i.setItem(x, new ItemBuilder(Material.getMaterial(this.getConfig().getString("Shop.Inventory.Placeholder.Name")), this.getConfig().getInt("Shop.Inventory.Placeholder.SubID")).setCustomName(" ").build());
		}
		
		//Loop trough the config for all items
		for(String key : this.getConfig().getConfigurationSection("Shop.Items").getKeys(false)) {
			
			String itemname = this.getConfig().getString("Shop.Items." + key + ".Name");
			int subid = this.getConfig().getInt("Shop.Items." + key + ".SubID");
			int amount = this.getConfig().getInt("Shop.Items." + key + ".Amount");
			String displayname = this.getConfig().getString("Shop.Items." + key + ".DisplayName").replaceAll("&", "§");
			
			//Get the lore list from the config and translate the & color codes
			List<String> lore = new ArrayList<String>();
			for(String string : this.getConfig().getStringList("Shop.Items." + key + ".Lore")) {
				// Unlike replaceAll, this converts & only when a valid color code follows.
				lore.add(ChatColor.translateAlternateColorCodes('&', string));
			}
			
			// Must be below the inventory size set in onEnable.
			int slot = this.getConfig().getInt("Shop.Items." + key + ".Slot");
			// Stored in the price list under the item key; reopening replaces the entry instead of
			// adding one.
			int vps = this.getConfig().getInt("Shop.Items." + key + ".VPCost");
			boolean glow = this.getConfig().getBoolean("Shop.Items." + key + ".Glow");
			
			//Add item key to the pricelist
			this.getPriceList().put(key, vps);
			
			//Set item inside the inventory with or without glow enabled
			if(glow) {
				// The same shared inventory is refilled on every open, so all viewers see one
				// instance.
				i.setItem(slot, new ItemBuilder(Material.getMaterial(itemname), subid).setCustomName(displayname).setAmount(amount).setLore(lore).glow().build());
			}else {
				i.setItem(slot, new ItemBuilder(Material.getMaterial(itemname), subid).setCustomName(displayname).setAmount(amount).setLore(lore).build());
			}
			
		}
		
		//Open inventory
		player.openInventory(i);
		
	}
	
	//Get pricelist
	public HashMap<String, Integer> getPriceList() {
		return this.priceList;
	}
	
	//Get Prefix
	public String getPrefix() {
		// Read and converted on every call rather than cached.
		return this.getConfig().getString("Messages.Prefix").replaceAll("&", "§");
	}
	
	//Get UUIDFetcher
	public UUIDFetcher getUuidFetcher() {
		return this.uuidFetcher;
	}
	
	//get points
	public Points getPoints() {
		return this.points;
	}

}
