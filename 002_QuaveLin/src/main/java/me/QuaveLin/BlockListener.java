/*
 * Cancels a block placement when the block's lowercase material name is in the config list
 * "bannedblocks" and the player lacks "block.allow.<name>", messaging them and removing the held
 * item. Config comes from the static Restriction.plugin, so onEnable must set that field first.
 */
package me.QuaveLin;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockListener implements Listener{

	
	public BlockListener(Restriction plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void placeBlock(BlockPlaceEvent e){
		
		FileConfiguration config = Restriction.plugin.getConfig();
		
		Player plr = e.getPlayer();
		// Lowercased to match list entries, e.g. STONE becomes "stone".
		String b = e.getBlock().getType().toString().toLowerCase();
		
		if(config.getStringList("bannedblocks").contains(b))
		{
			if(!plr.hasPermission("block.allow."+b))
			{
				plr.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("denyplacingmsg")+e.getBlock().getType().toString()));
				// Takes the held item out of the inventory as well as blocking the placement.
				plr.getInventory().removeItem(plr.getInventory().getItemInHand());
				e.setCancelled(true);
				
			}
		
		}
		
		
	}
	
	
}
