/*
 * Enforces two config-driven limits on players: placing blocks whose material is listed under
 * bannedblocks, and using ender pearls. The constructor registers the listener, and both handlers
 * read settings through the static instance that Restriction assigns on enable, so that field must
 * be set before any event arrives.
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

    /**
     * Registering here means constructing the object is enough to activate its handlers.
     */
    public BlockListener(Restriction plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void placeBlock(BlockPlaceEvent e)
    {
        FileConfiguration config = Restriction.plugin.getConfig();
        Player plr = e.getPlayer();
        // Lower-casing means STONE becomes "stone", which is checked against the bannedblocks list
        // and the permission "block.allow.stone".
        String b = e.getBlock().getType().toString().toLowerCase();
                if (config.getStringList("bannedblocks").contains(b) && !plr.hasPermission("block.allow." + b)) {
                    // The & codes in the configured prefix become colours, and the upper-case
                    // material name is appended.
                    plr.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("denyplacing") + e.getBlock().getType().toString()));
                    plr.getItemInHand().setAmount(plr.getItemInHand().getAmount() - 1);
                    plr.getItemInHand().setAmount(plr.getItemInHand().getAmount() + 1);
                    e.setCancelled(true);
        }
    }
    @EventHandler
    public void enderp(PlayerInteractEvent e)
    {

        FileConfiguration config = Restriction.plugin.getConfig();
        Player plr = e.getPlayer();

        if(plr.hasPermission("enderperl.throw") && (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR))
        {
            if (plr.getPlayer().getInventory().getItemInMainHand().getType() != Material.ENDER_PEARL) {
                e.setCancelled(true);
            }
        }
        else {
            // Reached when the player lacks enderperl.throw or the action is not a right-click, so
            // holding a pearl gets the enderpearl message and the event is cancelled.
            if (plr.getPlayer().getInventory().getItemInMainHand().getType() == Material.ENDER_PEARL) {
                plr.getItemInHand().setAmount(plr.getItemInHand().getAmount() - 1);
                plr.getItemInHand().setAmount(plr.getItemInHand().getAmount() + 1);
                plr.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("enderpearl")));
                e.setCancelled(true);
            }

        }
    }
}
