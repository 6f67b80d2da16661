// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private ItemStack hand = new ItemStack(Material.AIR, 0);

    public ItemStack getItemInMainHand() {
        return hand;
    }

    public ItemStack getItemInHand() {
        return hand;
    }

    public void setItemInMainHand(ItemStack item) {
        hand = item;
    }

    /**
     * Takes the amounts of the given stacks out of the held stack where the type matches.
     */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            if (item.getType() == hand.getType()) {
                hand.setAmount(Math.max(0, hand.getAmount() - item.getAmount()));
            }
        }
    }
}
