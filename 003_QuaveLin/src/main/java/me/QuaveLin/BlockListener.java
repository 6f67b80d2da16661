/*
 * Enforces block and ender pearl restrictions, reading the plugin config on every event so list
 * and message edits apply without re-registering. The constructor registers the listener. Both
 * handlers reach the config through the static plugin reference, so it must be set before events
 * fire. Denied actions are cancelled and the player gets a colour-coded config message.
 */
package me.QuaveLin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class BlockListener implements Listener {
	public BlockListener(Restriction plugin){
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void placeBlock(BlockPlaceEvent e) {
		FileConfiguration config = Restriction.plugin.getConfig();
		Player plr = e.getPlayer();

		//if the block placed is in the bannedblocks list
		String b = e.getBlock().getType().toString().toLowerCase();
		// Names are lowercased first, so placing STONE checks "stone" against the list and the
		// permission block.allow.stone, and list entries must be lowercase to match.
		if (config.getStringList("bannedblocks").contains(b)) {
			//and the player lacks the permission for the specific block being placed
			if (!plr.hasPermission("block.allow." + b)) {
				//then output deny permissions message
				plr.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("denyplacing") + e.getBlock().getType().toString()));
				e.setCancelled(true);
			}
		}
	}

	//prevents players from throwing enderpearls
	@EventHandler 
	public void enderp(PlayerInteractEvent e) {
		FileConfiguration config = Restriction.plugin.getConfig();
		Player plr = e.getPlayer();
		if (plr.hasPermission("enderperl.throw") && (e.getAction() == Action.RIGHT_CLICK_BLOCK
				|| e.getAction() == Action.RIGHT_CLICK_AIR)) {
			if (plr.getPlayer().getInventory().getItemInMainHand().getType() != Material.ENDER_PEARL) {
				e.setCancelled(true);
			}
		}
		else {	
			// Reached without the permission or on any non-right-click action, so left-clicking
			// while holding a pearl also gets the message and cancellation.
			if (plr.getPlayer().getInventory().getItemInMainHand().getType() == Material.ENDER_PEARL) {
				plr.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("enderpearl")));
				e.setCancelled(true);
			}
		}
	}
}
