/*
 * Answers three player commands by sending chat lines read from the plugin's config, with '&'
 * colour codes turned into chat colours. On enable it logs a start message and writes the bundled
 * default config if none exists yet, so the getConfig() lookups in onCommand have keys to read.
 * Each command branch sends a header key, a spacer line, then its own keys in fixed order. Senders
 * that are not players fall through every branch and get false.
 */
package me.QuaveLin;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerInfo extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("You PLugin Has Started, Succsessfully!");
        // saveDefaultConfig copies the jar's config.yml only when no config file exists, so values
        // an admin has edited survive restarts.
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {

    }

    /**
     * Command names are matched case-insensitively, and every branch also requires a Player
     * sender, so console use of any name reaches the final return false. Returning true tells
     * Bukkit the command was handled, while false makes Bukkit show the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("Website") && sender instanceof Player) {
            FileConfiguration config = getConfig();
            Player player = (Player) sender;
            // translateAlternateColorCodes turns a colour prefix such as "&a" in "&aHello" into
            // the section-sign form the client renders as green.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Header1")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("website")));

            return true;

        }
        // Sends Header2, the spacer, then youtuber1 through youtuber8 in numeric order.
        if (cmd.getName().equalsIgnoreCase("youtube") && sender instanceof Player) {

            FileConfiguration config = getConfig();
            Player player = (Player) sender;
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Header2")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber1")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber2")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber3")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber4")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber5")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber6")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber7")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("youtuber8")));
            return true;

        }
        // Sends Header3, the spacer, then com1 through com8 in numeric order.
        if (cmd.getName().equalsIgnoreCase("community") && sender instanceof Player) {

            FileConfiguration config = getConfig();
            Player player = (Player) sender;
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Header3")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com1")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com2")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com3")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com4")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com5")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com6")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com7")));
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("com8")));
            return true;

        }
        // Reached for any other command name, or when the sender is not a player.
        return false;
    }
}
