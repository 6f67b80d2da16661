// Stand-in for the Bukkit server API, not the real one.
package org.bukkit;

/**
 * Item and block types; AIR is an empty hand.
 */
public enum Material {
    AIR, STONE, DIRT, TNT, BEDROCK, ENDER_PEARL
}
