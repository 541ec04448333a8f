package net.jalvorix.ultimatevotepoints;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class VListeners implements Listener {

	//main class
	public VotePoints plugin;
	
	public VListeners(VotePoints plugin) {
		this.plugin = plugin;
		// Registers itself, so each new instance adds another set of handlers.
		Bukkit.getPluginManager().registerEvents(this, this.plugin);
	}
	
	@EventHandler
	public void on(PlayerJoinEvent event) {
		//create player inside stats.yml
		this.plugin.getPoints().createPlayer(this.plugin.getUuidFetcher().getUUIDFromPlayer(event.getPlayer()));
	}
	
	@EventHandler
	public void on(InventoryClickEvent event) {
		
		Player player = (Player) event.getWhoClicked();
		// Built with the same & to § replacement as the shop title in VotePoints, so the two
		// compare equal.
		String inv = this.plugin.getConfig().getString("Shop.Inventory.Name").replaceAll("&", "§");
		
		// Set once a purchase starts; an error from then on is printed.
		boolean buying = false;
		
		// Any other exception, such as from a click on an empty slot, ends the handler with no message.
		try {
			if(event.getInventory().getName().equalsIgnoreCase(inv)) {
				// Cancelled for any click in the shop so no item can be taken out.
				event.setCancelled(true);
				
				//Loop trough the config for all items and check if someone clickes on them or not
				for(String key : this.plugin.getConfig().getConfigurationSection("Shop.Items").getKeys(false)) {
					
					String displayname = this.plugin.getConfig().getString("Shop.Items." + key + ".DisplayName").replaceAll("&", "§");
					
					// Items are matched only by display name, ignoring case; every configured item
					// with that name is bought in turn.
					if(event.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(displayname)) {

						// A balance equal to the cost is enough: 5 points buys a 5-point item and
						// leaves 0.
						int vp = this.plugin.getConfig().getInt("Shop.Items." + key + ".VPCost");
						
						//check if player has enough vote points
						if((!(this.plugin.getPoints().get(this.plugin.getUuidFetcher().getUUIDFromPlayer(player)) < vp)) || (this.plugin.getPoints().get(this.plugin.getUuidFetcher().getUUIDFromPlayer(player)) == vp)) {
							buying = true;
							player.closeInventory();
							player.sendMessage(this.plugin.getPrefix() + this.plugin.getConfig().getString("Messages.SuccesfullyItemBuy").replaceAll("&", "§").replace("%item%", displayname).replace("%points%", String.valueOf(vp)));
							// Taken only once the message is built, so a missing message costs no points.
							this.plugin.getPoints().remove(this.plugin.getUuidFetcher().getUUIDFromPlayer(player), vp);
							
							//loop trough the commands
							for(String command : this.plugin.getConfig().getStringList("Shop.Items." + key + ".Commands")) {
								// Commands run as the console with %player% replaced by the
								// buyer's name.
								Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
							}
						}else {
							player.closeInventory();
							player.sendMessage(this.plugin.getPrefix() + this.plugin.getConfig().getString("Messages.NotEnoughToBuy").replaceAll("&", "§"));
						}
						
					}
					
				}
			}
		}catch(Exception e) {
			if(buying) {
				e.printStackTrace();
			}
		}

	}
	
	@EventHandler
	public void on(VotifierEvent event) {
		
		//Event when someone votes on your server
		vote(event.getVote());
		
	}
	
	private void vote(Vote vote) {
		
		//Get Player from name
		Player voter = Bukkit.getPlayer(vote.getUsername());
		
		// Only online voters are rewarded; a vote for an offline name adds no point.
		if(voter != null) {
			
			//Send message to player who voted
			voter.sendMessage(this.plugin.getPrefix() + this.plugin.getConfig().getString("Messages.SuccessfullyVoted").replaceAll("&", "§"));
			
			//Broadcast if a player successfully voted online
			for(Player all : Bukkit.getOnlinePlayers()) {
				// Sent to every online player, the voter included.
				all.sendMessage(this.plugin.getPrefix() + this.plugin.getConfig().getString("Messages.SuccessfullyVotedBroadcast").replaceAll("&", "§").replace("%player%", voter.getName()));
			}
			
			//Add a vote point to player who voted
			this.plugin.getPoints().add(this.plugin.getUuidFetcher().getUUIDFromPlayer(voter), 1);
			
		}
		
	}

}
