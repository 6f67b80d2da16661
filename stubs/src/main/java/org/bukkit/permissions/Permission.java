// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.permissions;

public class Permission {

    private final String name;

    public Permission(String name) {
        this.name = name;
    }
}
