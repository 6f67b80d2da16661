// Stand-in for the Minecraft server and the Bukkit server API, not the real ones: loads plugin
// jars and feeds them commands and events typed as lines on standard input.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Holds the loaded plugins, the commands their plugin.yml declares, the players and the console.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<JavaPlugin, Map<String, Map<String, Object>>> commands = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final File pluginsFolder;

    /**
     * Unlike Bukkit, where Server is an interface the platform implements, this stub is built by a
     * test or by main around a plugins folder.
     */
    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Starts the plugin jars given, then runs the lines typed until stop or end of input.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Scanner in = new Scanner(System.in, "UTF-8");
        for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop"); ) {
            try {
                server.run(line).forEach(out::println);
            } catch (RuntimeException e) {
                out.println("Cannot do '" + line + "': " + e.getMessage());
            }
        }
        server.commands.keySet().forEach(JavaPlugin::onDisable);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Reads plugin.yml through the loader, creates the main class with the data folder
     * plugins/NAME and enables it.
     */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        commands.put(plugin, (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of()));
        // Enabled straight after construction with no onLoad call, unlike Bukkit, which calls
        // onLoad while loading and onEnable later.
        plugin.onEnable();
    }

    /**
     * Runs one typed line and returns what it prints: the messages sent, then the outcome of an act.
     */
    public List<String> run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = words[0].startsWith("/") ? null : players.computeIfAbsent(words[0], Player::new);
        String outcome = null;
        if (player == null) {
            command(console, words);
        } else if (words[1].startsWith("/")) {
            command(player, Arrays.copyOfRange(words, 1, words.length));
        } else {
            outcome = act(player, words);
        }
        CommandSender sender = player == null ? console : player;
        List<String> out = new ArrayList<>();
        sender.messages.forEach(message -> out.add("[" + sender.getName() + "] " + message));
        sender.messages.clear();
        if (outcome != null) {
            ItemStack hand = player.getItemInHand();
            out.add(words[0] + " " + words[1] + ": " + outcome + ", hand: " + hand.getType() + " x " + hand.getAmount());
        }
        return out;
    }

    private void command(CommandSender sender, String[] words) {
        String label = words[0].substring(1);
        for (var plugin : commands.entrySet()) {
            for (var declared : plugin.getValue().entrySet()) {
                if (declared.getKey().equalsIgnoreCase(label)) {
                    Command command = new Command(declared.getKey());
                    if (!plugin.getKey().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
                        Object usage = declared.getValue() == null ? null : declared.getValue().get("usage");
                        sender.sendMessage(usage == null ? "/" + label : usage.toString().replace("<command>", label));
                    }
                    return;
                }
            }
        }
        sender.sendMessage("Unknown command.");
    }

    private String act(Player player, String[] words) {
        ItemStack hand = player.getItemInHand();
        switch (words[1]) {
            case "op":
                player.op = true;
                return "ok";
            case "perm":
                player.permissions.add(words[2]);
                return "ok";
            case "hold":
                Material type = Material.valueOf(words[2].toUpperCase());
                player.getInventory().setItemInMainHand(new ItemStack(type, Integer.parseInt(words[3])));
                return "ok";
            case "place":
                if (hand.getAmount() < 1) {
                    return "nothing to place";
                }
                return fire(new BlockPlaceEvent(player, new Block(hand.getType())), hand, true) ? "placed" : "cancelled";
            case "click":
                Action action = Action.valueOf(words[2].toUpperCase());
                boolean pearl = action.name().startsWith("RIGHT") && hand.getType() == Material.ENDER_PEARL;
                return !fire(new PlayerInteractEvent(player, action), hand, pearl) ? "cancelled" : pearl ? "thrown" : "clicked";
            default:
                throw new IllegalArgumentException("unknown word " + words[1]);
        }
    }

    /**
     * Fires the event; unless a handler cancelled it, an act that uses an item takes one from the hand.
     */
    private boolean fire(Event event, ItemStack hand, boolean usesItem) {
        pluginManager.callEvent(event);
        if (!event.isCancelled() && usesItem) {
            hand.setAmount(hand.getAmount() - 1);
        }
        return !event.isCancelled();
    }
}
