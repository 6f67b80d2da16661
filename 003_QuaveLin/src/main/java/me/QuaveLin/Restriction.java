package me.QuaveLin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Restriction extends JavaPlugin{
	public Permission playerPermission = new Permission("player.allowed");
	/**
	 * BlockListener reads the config through this; it stays null until onEnable runs.
	 */
	public static Restriction plugin;

	@Override
	public void onEnable() {
		// Assigned before the listener is created so its handlers can reach the config.
		plugin = this;
		getLogger().info("Block Restriction, Has Started!");

		//register events listener
		new BlockListener(this);

		//register player permission
		PluginManager pm = getServer().getPluginManager();
		pm.addPermission(playerPermission);

		//register configuration
		saveDefaultConfig();
	}

	@Override
	public void onDisable() {

	}

	//handles the /rblock command
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Other senders fall through to true, so no usage message is printed.
		if (cmd.getName().equalsIgnoreCase("rblock") && sender instanceof Player) {
			FileConfiguration config = getConfig();
			//List of all blocks from the config list 'bannedblocks'
			List<String>blocks = config.getStringList("bannedblocks");
			
			Player player = (Player) sender;
			//colored entries for each banned block
			ArrayList<String> blocklistLocal = new ArrayList<String>();
			String headerString = ChatColor.translateAlternateColorCodes('&', config.getString("allowheader"));
			//for each banned block (s) in (blocks)
			for (String s : blocks) {
				//if the player has the permission for (s)
				if (player.hasPermission("block.allow." + s)) {
					//then add text to the variable but state that its allowed
					blocklistLocal.add(ChatColor.translateAlternateColorCodes('&',"&a" + s));
				}
				//else make text red
				else {
					blocklistLocal.add(ChatColor.translateAlternateColorCodes('&',"&c" + s));
				}
			}
			//output messages
			String listString = String.join(", ", blocklistLocal);
			// With header "&6Banned: " and entries stone (allowed) and tnt, this gives "Banned: "
			// then green stone, red tnt.
			listString = headerString + listString;
			player.sendMessage(listString);
			return true;
		}
		return true;
	}
}
