// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player extends CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(name, false);
    }

    public Player getPlayer() {
        return this;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInMainHand();
    }
}
