/*
 * Main plugin class: on enable it publishes itself through a static field, registers the block
 * listener and a permission, and writes the default configuration. The rblock command tells a
 * player whether they hold the allow permission for every banned block, using configured message
 * strings.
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

    public Permission playerPermission = new Permission("player.allowed");

    /**
     * Null until onEnable runs, and BlockListener handlers read the configuration through it.
     */
    public static Restriction plugin;

    public void onEnable() {
        // Assigned before the listener is created so handlers never see a null instance.
        plugin = this;
        getLogger().info("Block Restriction, Has Started!");
        new BlockListener(this);
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(playerPermission);
        // Copies the bundled config.yml only if none exists, so server edits are kept.
        saveDefaultConfig();
    }

    public void onDisable()
    {

    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args)
    {

        if(cmd.getName().equalsIgnoreCase("rblock"))
        {
            if(sender instanceof Player)
            {
                FileConfiguration config = getConfig();
                Player player = (Player) sender;
                        // allMatch is true for an empty bannedblocks list, so such a player gets
                        // the allow header.
                        if(config.getStringList("bannedblocks").stream().allMatch(b -> player.hasPermission("block.allow." + b)))
                        {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("allowheader")));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("deniedblock")));
                        }
                        else
                        {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("denyheader")));
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("deniedblock")));
                        }
            }
        }

        // Console senders and other commands get no reply, and returning true stops Bukkit
        // printing usage text.
        return true;
    }
}
