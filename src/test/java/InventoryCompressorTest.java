/*
 * Gives a permitted or unpermitted player a fixed mix of stacks, runs the plug-in's command
 * through the shared server, and compares the contents in slot order and the captured messages.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InventoryCompressorTest {
    @TempDir
    static File root;
    static Server server;
    /**
     * JUnit makes a new test instance for each method, so each test starts with an empty list.
     */
    final List<String> messages = new ArrayList<>();

    @BeforeAll
    static void enable() throws Exception {
        server = new Server(root);
    }

    Player player(boolean op) {
        Player player = new Player("miner", op) {
            @Override
            public void sendMessage(String message) {
                messages.add(message);
            }
        };
        // Ink sack data 4 is blue, the dye that the DyeColor stub pairs with lapis.
        player.getInventory().addItem(new ItemStack(Material.DIAMOND, 20), new ItemStack(Material.INK_SACK, 13, (short) 4),
                new ItemStack(Material.INK_SACK, 9, (short) 15), new ItemStack(Material.COAL, 9), new ItemStack(Material.REDSTONE, 3));
        return player;
    }

    static List<String> contents(Player player) {
        List<String> stacks = new ArrayList<>();
        for (ItemStack stack : player.getInventory().getContents()) {
            if (stack != null) {
                stacks.add(stack.getType() + ":" + stack.getDurability() + " x" + stack.getAmount());
            }
        }
        return stacks;
    }

    /**
     * What player() leaves behind: each stack fits in one empty slot, so they sit in slots 0 to 4
     * in order.
     */
    static final List<String> GIVEN = Arrays.asList("DIAMOND:0 x20", "INK_SACK:4 x13", "INK_SACK:15 x9", "COAL:0 x9", "REDSTONE:0 x3");

    @Test
    void compressesIntoBlocksAndKeepsTheRest() {
        Player player = player(true);

        server.dispatchCommand(player, "");

        // contents keeps slot order, so the order matters too: 20 diamonds become 2 blocks plus 2,
        // 13 blue ink sacks become 1 lapis block plus 4, and 9 coal become 1 block, while the
        // data-15 ink sacks and the 3 redstone stay.
        assertEquals(Arrays.asList("DIAMOND_BLOCK:0 x2", "DIAMOND:0 x2", "INK_SACK:15 x9", "LAPIS_BLOCK:0 x1",
                "COAL_BLOCK:0 x1", "REDSTONE:0 x3", "INK_SACK:4 x4"), contents(player));
        // String concatenation appends the digits 36 and then 4 to the prefix; they are not added
        // together.
        assertEquals(Arrays.asList(ConfigPlugin.instance.messagePrefix + 36 + 4), messages);
    }

    @Test
    void othersAndArgumentsChangeNothing() {
        Player visitor = player(false);
        server.dispatchCommand(visitor, "");
        assertEquals(GIVEN, contents(visitor));
        assertEquals(Arrays.asList(ConfigPlugin.instance.getConfig().getString("")), messages);

        messages.clear();
        server.dispatchCommand(new CommandSender() {
            public void sendMessage(String message) {
                messages.add(message);
            }

            public boolean hasPermission(String name) {
                return true;
            }
        }, "");
        assertEquals(Arrays.asList(""), messages);

        messages.clear();
        Player miner = player(true);
        // An extra argument makes the command change nothing and send nothing.
        server.dispatchCommand(miner, " all");
        assertEquals(GIVEN, contents(miner));
        assertEquals(Arrays.asList(), messages);
    }
}
