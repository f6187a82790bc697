/*
 * Moves a broken block's drops straight into the breaking player's inventory, optionally turning
 * ores into smelted or fortune-multiplied amounts. The break handler checks a per-world config
 * list and a permission, then calls autoSmelt when ConfigPlugin reports WorldGuard present and
 * processBreak otherwise. Both pick a drop branch and hand out items through smeltDrop,
 * dropWithFortune and addItems. Experience goes to the player directly instead of dropping. The
 * only shared state is the static plugin reference, whose config is read afresh on every break.
 */
import java.util.Collection;
import java.util.Iterator;

import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dye;

public final class AutoSmeltListener implements Listener {
    /**
     * Captured once when the class is initialised, so ConfigPlugin.instance must already be set
     * before this class is first used, or every config lookup here throws a NullPointerException.
     */
    public static ConfigPlugin plugin = ConfigPlugin.instance;

    /**
     * HIGHEST priority lets lower-priority listeners act first, and ignoreCancelled skips breaks
     * that another listener has already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public static void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();

        // The world's name must appear in a config list; breaks in other worlds reach only the
        // stack cleanup below.
        if (plugin.getConfig().getList(UpdateChecker.decodeString("")).contains(block.getWorld().getName())) {
            if (player.hasPermission(UpdateChecker.decodeString(""))) {
                if (ConfigPlugin.worldGuardFound) {
                    player.giveExp(event.getExpToDrop());
                    autoSmelt(player, block);
                } else {
                    processBreak(player, block);
                    player.giveExp(event.getExpToDrop());
                }
                // The experience was already given to the player above, so zeroing it stops it
                // from also dropping in the world.
                event.setExpToDrop(0);
            }
        }
        // Runs on every break, whatever the world or permission, turning any stack whose amount is
        // below one into air.
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && item.getAmount() < 1) {
                item.setType(Material.AIR);
            }
        }
    }

    /**
     * Items are given only when the player passes the WorldGuard permission check, is in survival
     * mode, and the block's key (type id, a separator, then data value) is listed in config. The
     * fortune branch is tried before silk touch. Silk touch applies even without a matching tool.
     * A block that matches no branch gets its ordinary drops.
     */
    private static void autoSmelt(Player player, Block block) {
        if (WorldGuardHook.getWorldGuard().hasPermission(player, UpdateChecker.decodeString("")) && player.getGameMode().equals(GameMode.SURVIVAL) && plugin.getConfig().getList(UpdateChecker.decodeString("")).contains(block.getTypeId() + UpdateChecker.decodeString("") + block.getData())) {
            // With a full inventory, only a message is sent and the block is left in place for the
            // normal break.
            if (!inventoryFull(player)) {
                // isOre and toolInHand are substring tests on the enum names of the block and of
                // the held item.
                boolean isOre = block.getType().toString().contains(UpdateChecker.decodeString(""));
                boolean hasFortune = player.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
                boolean silk = player.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH);
                boolean toolInHand = player.getItemInHand().getType().toString().contains(UpdateChecker.decodeString(""));
                boolean autoSmelt = plugin.getConfig().getBoolean(UpdateChecker.decodeString(""));
                // Only read by the fortune branch.
                int fortuneLevel = player.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);

                if (autoSmelt && toolInHand && isOre && hasFortune) {
                    dropWithFortune(player, block, fortuneLevel);
                } else if (silk) {
                    smeltDrop(player, block, 1);
                } else if (autoSmelt && toolInHand && isOre && !hasFortune) {
                    if (block.getType().equals(Material.IRON_ORE)) {
                        addItems(player, new ItemStack(Material.IRON_INGOT), 1);
                    } else if (block.getType().equals(Material.GOLD_ORE)) {
                        addItems(player, new ItemStack(Material.GOLD_INGOT), 1);
                    } else {
                        Material type = block.getType();
                        int amount = 1;
                        // randomBetween(3, 5) lies in [3, 6), so the cast gives 3, 4 or 5, and the
                        // player receives 4 to 6 redstone.
                        if (block.getType().equals(Material.GLOWING_REDSTONE_ORE) || block.getType().equals(Material.REDSTONE_ORE)) {
                            addItems(player, new ItemStack(Material.REDSTONE), amount + (int) randomBetween(3, 5));
                        } else if (type.equals(Material.LAPIS_ORE)) {
                            Dye blueDye = new Dye();
                            blueDye.setColor(DyeColor.BLUE);
                            // Lapis comes out as blue dye with a fixed count of 3.
                            addItems(player, blueDye.toItemStack(), amount + 2);
                        } else if (type.equals(Material.IRON_ORE)) {
                            addItems(player, new ItemStack(Material.IRON_INGOT), amount);
                        } else if (type.equals(Material.GOLD_ORE)) {
                            addItems(player, new ItemStack(Material.GOLD_INGOT), amount);
                        } else {
                            // For other ores, the enum name is split on a pattern and the first
                            // piece is looked up with Material.getMaterial, which returns null for
                            // unknown names. That piece must therefore be an exact material name.
                            String typeStr = type.toString().split(UpdateChecker.decodeString(""))[0];
                            addItems(player, new ItemStack(Material.getMaterial(typeStr)), amount);
                        }
                    }
                } else if (block.getType().toString().contains(UpdateChecker.decodeString(""))) {
                    smeltDrop(player, block, 1);
                } else {
                    // Fallback: the block's own default drops, each added unchanged.
                    Collection<ItemStack> drops = block.getDrops();
                    Iterator<ItemStack> iterator = drops.iterator();
                    while (iterator.hasNext()) {
                        ItemStack item = iterator.next();
                        player.getInventory().addItem(new ItemStack[]{item});
                    }
                }
                // Cleared only after items were given; the full-inventory path leaves the block
                // alone.
                block.setType(Material.AIR);
            } else {
                player.sendMessage(UpdateChecker.decodeString(""));
            }
        }
    }

    /**
     * Copies the template before setting the count, so callers can pass a shared stack without
     * changing its amount.
     */
    public static void addItems(Player player, ItemStack itemStack, int amount) {
        ItemStack temp = new ItemStack(itemStack);
        temp.setAmount(amount);
        player.getInventory().addItem(new ItemStack[]{temp});
    }

    /**
     * Replaces every regex match of one decoded string with another before printing to the server
     * console.
     */
    public static void sendConsole(String message) {
        plugin.getServer().getConsoleSender().sendMessage(message.replaceAll(UpdateChecker.decodeString(""),
                UpdateChecker.decodeString("")));
    }

    /**
     * Gives the block itself rather than a smelted form. Lit or unlit redstone ore always gives
     * one unlit ore, whatever the amount. Every other type gives amount items of its own type.
     */
    private static void smeltDrop(Player player, Block block, int amount) {
        Material type = block.getType();
        if (block.getType().equals(Material.GLOWING_REDSTONE_ORE) || block.getType().equals(Material.REDSTONE_ORE)) {
            addItems(player, new ItemStack(Material.REDSTONE_ORE), 1);
        } else if (type.equals(Material.LAPIS_ORE)) {
            addItems(player, new ItemStack(Material.LAPIS_ORE), amount);
        } else {
            addItems(player, new ItemStack(type), amount);
        }
    }

    /**
     * Same branches as autoSmelt but without the WorldGuard permission check; a change to one
     * usually has to be mirrored in the other.
     */
    private static void processBreak(Player player, Block block) {
        if (player.getGameMode().equals(GameMode.SURVIVAL) && plugin.getConfig().getList(UpdateChecker.decodeString("")).contains(block.getTypeId() + UpdateChecker.decodeString("") + block.getData())) {
            if (!inventoryFull(player)) {
                boolean isOre = block.getType().toString().contains(UpdateChecker.decodeString(""));
                boolean hasFortune = player.getItemInHand().containsEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
                boolean silk = player.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH);
                boolean toolInHand = player.getItemInHand().getType().toString().contains(UpdateChecker.decodeString(""));
                boolean autoSmelt = plugin.getConfig().getBoolean(UpdateChecker.decodeString(""));
                int fortuneLevel = player.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
                if (autoSmelt && toolInHand && isOre && hasFortune) {
                    dropWithFortune(player, block, fortuneLevel);
                } else if (silk) {
                    smeltDrop(player, block, 1);
                } else if (autoSmelt && toolInHand && isOre && !hasFortune) {
                    if (block.getType().equals(Material.IRON_ORE)) {
                        addItems(player, new ItemStack(Material.IRON_INGOT), 1);
                    } else if (block.getType().equals(Material.GOLD_ORE)) {
                        addItems(player, new ItemStack(Material.GOLD_INGOT), 1);
                    } else {
                        Material type = block.getType();
                        int amount = 1;
                        if (block.getType().equals(Material.GLOWING_REDSTONE_ORE) || block.getType().equals(Material.REDSTONE_ORE)) {
                            addItems(player, new ItemStack(Material.REDSTONE), amount + (int) randomBetween(3, 5));
                        } else if (type.equals(Material.LAPIS_ORE)) {
                            Dye blueDye = new Dye();
                            blueDye.setColor(DyeColor.BLUE);
                            addItems(player, blueDye.toItemStack(), amount + 2);
                        } else if (type.equals(Material.IRON_ORE)) {
                            addItems(player, new ItemStack(Material.IRON_INGOT), amount);
                        } else if (type.equals(Material.GOLD_ORE)) {
                            addItems(player, new ItemStack(Material.GOLD_INGOT), amount);
                        } else {
                            String typeStr = type.toString().split(UpdateChecker.decodeString(""))[0];
                            addItems(player, new ItemStack(Material.getMaterial(typeStr)), amount);
                        }
                    }
                } else if (block.getType().toString().contains(UpdateChecker.decodeString(""))) {
                    smeltDrop(player, block, 1);
                } else {
                    Collection<ItemStack> drops = block.getDrops();
                    Iterator<ItemStack> iterator = drops.iterator();
                    while (iterator.hasNext()) {
                        ItemStack item = iterator.next();
                        player.getInventory().addItem(new ItemStack[]{item});
                    }
                }
                block.setType(Material.AIR);
            } else {
                player.sendMessage(UpdateChecker.decodeString(""));
            }
        }
    }

    /**
     * firstEmpty returns -1 only when no slot is empty, so a player whose slots are all occupied
     * counts as full even if some stacks still have room.
     */
    public static boolean inventoryFull(Player player) {
        if (player.getInventory().firstEmpty() == -1) {
            return true;
        }
        return false;
    }

    /**
     * After the caller's int cast, both ends are inclusive. Math.random() is in [0, 1), so (1, 2)
     * gives [1, 3), which truncates to 1 or 2.
     */
    public static double randomBetween(double rangeMin, double rangeMax) {
        return (Math.random() * (rangeMax - rangeMin + 1) + rangeMin);
    }

    private static void dropWithFortune(Player player, Block block, int fortuneLevel) {
        Material type = block.getType();
        // Truncates to fortuneLevel or fortuneLevel + 1, so Fortune III gives a base of 3 or 4.
        int amount = (int) randomBetween(fortuneLevel, fortuneLevel + 1);
        if (block.getType().equals(Material.GLOWING_REDSTONE_ORE) || block.getType().equals(Material.REDSTONE_ORE)) {
            // Base plus 3 to 5, so Fortune II gives 5 to 8 redstone.
            addItems(player, new ItemStack(Material.REDSTONE), amount + (int) randomBetween(3, 5));
        } else if (type.equals(Material.LAPIS_ORE)) {
            Dye blueDye = new Dye();
            blueDye.setColor(DyeColor.BLUE);
            addItems(player, blueDye.toItemStack(), amount + 2);
        } else if (type.equals(Material.IRON_ORE)) {
            // Iron and gold add another 1 or 2 on top, so Fortune III yields 4 to 6 ingots.
            addItems(player, new ItemStack(Material.IRON_INGOT), amount + (int) randomBetween(1, 2));
        } else if (type.equals(Material.GOLD_ORE)) {
            addItems(player, new ItemStack(Material.GOLD_INGOT), amount + (int) randomBetween(1, 2));
        } else {
            String typeStr = type.toString().split(UpdateChecker.decodeString(""))[0];
            addItems(player, new ItemStack(Material.getMaterial(typeStr)), amount + (int) randomBetween(1, 2));
        }
    }
}
