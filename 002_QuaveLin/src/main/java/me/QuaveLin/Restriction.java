/*
 * Plugin entry point that starts the block listener, registers "player.allowed" and writes the
 * default config if none exists. The /rblocks command tells a player whether they may place every
 * banned block.
 */
package me.QuaveLin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Restriction extends JavaPlugin {
	
	//Name the permission
	public Permission playerPermission = new Permission("player.allowed");
	
	public static Restriction plugin;
	
	@Override
	public void onEnable(){
		// Set before the listener is created, because events read config through this static
		// field.
		plugin = this;
		
		getLogger().info("Block Restriction, Has Started!");
		new BlockListener(this);
		//Register the permission
	    PluginManager pm = getServer().getPluginManager();
	    pm.addPermission(playerPermission);
	    
	    saveDefaultConfig();
	    
	    
	    
	}

	@Override
	public void onDisable(){
		//When the plugin is disabled
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		
		if(cmd.getName().equalsIgnoreCase("rblocks")){
			if (sender instanceof Player){
				FileConfiguration config = plugin.getConfig();
				Player player = (Player) sender;
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("rbmessage")));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));

				
				// Needs a "block.allow." permission for every listed name, e.g. with [tnt,
				// bedrock] and only block.allow.tnt the player gets the deny heading. An empty
				// list gives true.
				if(config.getStringList("bannedblocks").stream().allMatch(b -> player.hasPermission("block.allow."+b)))
				{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&2&lYou Have Permission To Place&8&l:"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("cmessage")));
					
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',"&c&lYou Don't Have Permission To Place&8&l:"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("cmessage")));
				}
				
		}
			
		
		}
		// Returns true for every command, so Bukkit never shows usage text. Console senders get no
		// reply.
		return true;
		
	}
}
