// Stand-in for a Bukkit server, so that the plug-in runs here; not Minecraft or Bukkit itself.
// It loads the one plug-in whose plugin.yml is on the classpath, and its main is the start:
// one player, "miner", online and driven by lines read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.StringJoiner;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class loads and enables the single plug-in itself.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in, its data folder under root/plugins. */
    public Server(File root) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(root, "plugins/" + description.getName()));
        pluginManager.addPlugin(description.getName(), plugin);
        System.out.println("Enabling " + description.getName() + " v" + description.getVersion());
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Runs "label args..." by the executor bound to the command; false where there is none. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            return false;
        }
        // The executor's result is dropped here, whereas Bukkit sends the command's usage message
        // when it returns false.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("target/server"));
        Player player = new Player("miner", true);
        World world = new World("world");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            try {
                if (words[0].equals("give") || words[0].equals("break")) {
                    String[] item = words[1].split(":");
                    Material type = Material.getMaterial(item[0]);
                    short data = item.length > 1 ? Short.parseShort(item[1]) : 0;
                    if (type == null) {
                        System.out.println("Unknown material: " + item[0]);
                    } else if (words[0].equals("give")) {
                        player.getInventory().addItem(new ItemStack(type, words.length > 2 ? Integer.parseInt(words[2]) : 1, data));
                    } else {
                        server.getPluginManager().callEvent(new BlockBreakEvent(new Block(world, type, (byte) data), player, 0));
                    }
                } else if (!(line.startsWith("/") ? server.dispatchCommand(player, line.substring(1))
                        : server.dispatchCommand(server.getConsoleSender(), line))) {
                    System.out.println("Unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
            StringJoiner inventory = new StringJoiner(", ", "Inventory: ", "");
            for (ItemStack stack : player.getInventory().getContents()) {
                if (stack != null) {
                    inventory.add(stack.getType() + (stack.getDurability() != 0 ? ":" + stack.getDurability() : "") + " x" + stack.getAmount());
                }
            }
            System.out.println(inventory);
        }
    }
}
