// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.permissions;

public class Permission {

    public Permission(String name) {
    }
}
