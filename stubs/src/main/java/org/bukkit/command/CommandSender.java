// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender {

    /**
     * What this sender was sent and the console has not printed yet.
     */
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public boolean op;
    private final String name;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    /**
     * True for a granted node, and for every node when op.
     */
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }
}
