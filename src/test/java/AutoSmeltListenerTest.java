/*
 * Breaks blocks through the plug-in manager of one shared server, so the plug-in's block-break
 * listener has run before each assertion. The cases cover ore moved into an operator's inventory
 * with its experience, glowing redstone ore, breaks the listener must leave alone, and a full
 * inventory.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AutoSmeltListenerTest {
    @TempDir
    static File root;
    static Server server;

    @BeforeAll
    static void enable() throws Exception {
        server = new Server(root);
    }

    static BlockBreakEvent breakBlock(Player player, String world, Material type) {
        // The block has data 0 and the event starts with 5 experience to drop; the event is
        // returned so tests can read what the handlers changed.
        BlockBreakEvent event = new BlockBreakEvent(new Block(new World(world), type, (byte) 0), player, 5);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void listedOreGoesIntoTheInventory() {
        Player player = new Player("miner", true);

        BlockBreakEvent event = breakBlock(player, "world", Material.DIAMOND_ORE);

        // An empty inventory fills slot 0 first.
        ItemStack taken = player.getInventory().getContents()[0];
        assertEquals(Material.DIAMOND_ORE, taken.getType());
        assertEquals(1, taken.getAmount());
        assertEquals(Material.AIR, event.getBlock().getType());
        // All 5 experience moves to the player, leaving none for the event to drop.
        assertEquals(5, player.getTotalExperience());
        assertEquals(0, event.getExpToDrop());
    }

    @Test
    void glowingRedstoneOreGivesRedstoneOre() {
        Player player = new Player("miner", true);

        breakBlock(player, "world", Material.GLOWING_REDSTONE_ORE);

        assertEquals(Material.REDSTONE_ORE, player.getInventory().getContents()[0].getType());
    }

    @Test
    void nothingChangesOutsideTheRules() {
        // setGameMode returns nothing, so this player is set up before the case table.
        Player creative = new Player("miner", true);
        creative.setGameMode(GameMode.CREATIVE);
        Object[][] cases = {
                {new Player("miner", true), "world_nether", Material.DIAMOND_ORE},
                {new Player("miner", true), "world", Material.STONE},
                {new Player("visitor", false), "world", Material.DIAMOND_ORE},
                {creative, "world", Material.DIAMOND_ORE}};
        for (Object[] c : cases) {
            Player player = (Player) c[0];
            BlockBreakEvent event = breakBlock(player, (String) c[1], (Material) c[2]);
            assertEquals(c[2], event.getBlock().getType());
            // Only the sum is checked, so the 5 experience may sit on either side, but none may be
            // lost or added.
            assertEquals(5, player.getTotalExperience() + event.getExpToDrop());
            // 36 null slots: nothing was added.
            assertArrayEquals(new ItemStack[36], player.getInventory().getContents());
        }
    }

    @Test
    void fullInventoryGetsTheMessageAndTheBlockStays() {
        List<String> messages = new ArrayList<>();
        Player player = new Player("miner", true) {
            @Override
            public void sendMessage(String message) {
                messages.add(message);
            }
        };
        // Every stack is a full 64, so each call fills the next empty slot; after 36 calls none is
        // free.
        for (int i = 0; i < 36; i++) {
            player.getInventory().addItem(new ItemStack(Material.STONE, 64));
        }

        Block block = breakBlock(player, "world", Material.DIAMOND_ORE).getBlock();

        assertEquals(Arrays.asList(""), messages);
        assertEquals(Material.DIAMOND_ORE, block.getType());
        for (ItemStack stack : player.getInventory().getContents()) {
            assertEquals(Material.STONE, stack.getType());
        }
    }
}
