/*
 * Turns a player's diamonds, emeralds, iron and gold ingots, coal, redstone, glowstone dust and
 * blue dye into their nine-to-one block forms. onCommand first checks the sender type, the
 * argument count and a permission. It then removes every matching stack while summing a count per
 * material, and splits each sum into blocks and leftovers. Both are added back, and a message
 * reports the totals. Messages use the shared plugin's prefix and config, plus strings from
 * UpdateChecker.decodeString.
 */
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dye;

public final class InventoryCompressor implements CommandExecutor {
  /**
   * Read once when the class loads, so ConfigPlugin.instance must already be set by then; the
   * command uses its messagePrefix and its config.
   */
  private static ConfigPlugin plugin = ConfigPlugin.instance;
  
  /**
   * Returns true only after a compression finishes; extra arguments, a missing permission, a
   * non-player sender or any exception inside the try all fall through to false.
   */
  public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
    if (sender instanceof Player) {
      Player player = (Player)sender;
      // The command takes no arguments, so any argument makes it return false before anything is
      // touched.
      if (args.length != 0)
        return false; 
      if (player.hasPermission(UpdateChecker.decodeString(""))) {
        try {
          int totalDiamond = 0;
          int totalEmerald = 0;
          int totalIron = 0;
          int totalGold = 0;
          int totalRedstone = 0;
          int totalCoal = 0;
          int totalDyeBlue = 0;
          int totalGlowstone = 0;
          // Each non-null slot is tested against every material in turn; on a match its amount
          // goes into that material's total and the stack is removed from the inventory.
          for (ItemStack item : player.getInventory().getContents()) {
            if (item != null) {
              if (item.getType() == Material.DIAMOND) {
                player.getInventory().remove(item);
                totalDiamond += item.getAmount();
              } 
              if (item.getType() == Material.EMERALD) {
                totalEmerald += item.getAmount();
                player.getInventory().remove(item);
              } 
              if (item.getType() == Material.IRON_INGOT) {
                player.getInventory().remove(item);
                totalIron += item.getAmount();
              } 
              if (item.getType() == Material.GLOWSTONE_DUST) {
                totalGlowstone += item.getAmount();
                player.getInventory().remove(item);
              } 
              if (item.getType() == Material.GOLD_INGOT) {
                player.getInventory().remove(item);
                totalGold += item.getAmount();
              } 
              if (item.getType() == Material.COAL) {
                player.getInventory().remove(item);
                totalCoal += item.getAmount();
              } 
              if (item.getType() == Material.REDSTONE) {
                totalRedstone += item.getAmount();
                player.getInventory().remove(item);
              } 
              // Ink sacks count only when their data is a Dye whose color is blue, so dye of any
              // other color stays in the inventory.
              if (item.getType() == Material.INK_SACK && ((Dye)item.getData()).getColor() == DyeColor.BLUE) {
                player.getInventory().remove(item);
                totalDyeBlue += item.getAmount();
              } 
            } 
          } 
          // Sends the emptied inventory to the client before the compressed items are added.
          player.updateInventory();
          int totalItems = totalDiamond + totalEmerald + totalGlowstone + totalGold + totalIron + totalCoal + totalRedstone + totalDyeBlue;
          int diamond_blocks = totalDiamond / 9;
          int diamond_extrablocks = totalDiamond % 9;
          int emerald_blocks = totalEmerald / 9;
          int emerald_extrablocks = totalEmerald % 9;
          int iron_blocks = totalIron / 9;
          int iron_extrablocks = totalIron % 9;
          int gold_blocks = totalGold / 9;
          int gold_extrablocks = totalGold % 9;
          int glowstone_blocks = totalGlowstone / 9;
          int glowstone_extrablocks = totalGlowstone % 9;
          int redstone_blocks = totalRedstone / 9;
          int redstone_extrablocks = totalRedstone % 9;
          int dyeBlue_blocks = totalDyeBlue / 9;
          int dyeBlue_extrablocks = totalDyeBlue % 9;
          int coal_blocks = totalCoal / 9;
          int coal_extrablocks = totalCoal % 9;
          // After the leftovers are subtracted, totalItems counts only items that went into
          // blocks, which is always a multiple of nine. Example: 20 diamonds give 2 blocks and 2
          // leftovers, so totalItems is 20 - 2 = 18 and the message shows 18 and 18 / 9 = 2.
          totalItems -= diamond_extrablocks + emerald_extrablocks + iron_extrablocks + gold_extrablocks + 
            glowstone_extrablocks + redstone_extrablocks + coal_extrablocks + dyeBlue_extrablocks;
          // Any count of zero gets an AIR stack of amount 0 in place of the material. Blocks and
          // leftovers for diamond, emerald, iron, gold and glowstone are added in this one call,
          // and the other materials follow one call each.
          player.getInventory().addItem(new ItemStack[] { new ItemStack((diamond_blocks > 0) ? Material.DIAMOND_BLOCK : Material.AIR, diamond_blocks), new ItemStack((emerald_blocks > 0) ? Material.EMERALD_BLOCK : Material.AIR, emerald_blocks), new ItemStack((diamond_extrablocks > 0) ? Material.DIAMOND : Material.AIR, diamond_extrablocks), new ItemStack((emerald_extrablocks > 0) ? Material.EMERALD : Material.AIR, emerald_extrablocks), new ItemStack((iron_blocks > 0) ? Material.IRON_BLOCK : Material.AIR, iron_blocks), new ItemStack((gold_blocks > 0) ? Material.GOLD_BLOCK : Material.AIR, gold_blocks), new ItemStack((glowstone_blocks > 0) ? Material.GLOWSTONE : Material.AIR, glowstone_blocks), new ItemStack((iron_extrablocks > 0) ? Material.IRON_INGOT : Material.AIR, iron_extrablocks), new ItemStack((gold_extrablocks > 0) ? Material.GOLD_INGOT : Material.AIR, gold_extrablocks), new ItemStack((glowstone_extrablocks > 0) ? Material.GLOWSTONE_DUST : Material.AIR, glowstone_extrablocks) });
          player.getInventory().addItem(new ItemStack[] { new ItemStack((redstone_blocks > 0) ? Material.REDSTONE_BLOCK : Material.AIR, redstone_blocks) });
          player.getInventory().addItem(new ItemStack[] { new ItemStack((dyeBlue_blocks > 0) ? Material.LAPIS_BLOCK : Material.AIR, dyeBlue_blocks) });
          player.getInventory().addItem(new ItemStack[] { new ItemStack((coal_blocks > 0) ? Material.COAL_BLOCK : Material.AIR, coal_blocks) });
          player.getInventory().addItem(new ItemStack[] { new ItemStack((redstone_extrablocks > 0) ? Material.REDSTONE : Material.AIR, redstone_extrablocks) });
          // Leftover blue dye is rebuilt as ink sacks that carry the blue dye data, so the blue
          // check will match them on a later run.
          player.getInventory().addItem(new ItemStack[] { new ItemStack((dyeBlue_extrablocks > 0) ? Material.INK_SACK : Material.AIR, dyeBlue_extrablocks, DyeColor.BLUE.getDyeData()) });
          player.getInventory().addItem(new ItemStack[] { new ItemStack((coal_extrablocks > 0) ? Material.COAL : Material.AIR, coal_extrablocks) });
          // The message holds the prefix and a decoded text, then the compressed item count,
          // another decoded text and the block count, then a last decoded text after a replaceAll.
          player.sendMessage(plugin.messagePrefix + 
              UpdateChecker.decodeString("") + totalItems + 
              UpdateChecker.decodeString("") + (totalItems / 9) + 
              UpdateChecker.decodeString("")
              .replaceAll(UpdateChecker.decodeString(""), 
                UpdateChecker.decodeString("")));
          player.updateInventory();
          return true;
        } catch (Exception exception) {}
      } else {
        // Without the permission, the sender gets a config string looked up by a decoded key,
        // after a replaceAll.
        sender.sendMessage(plugin.getConfig()
            .getString(UpdateChecker.decodeString(""))
            .replaceAll(
              UpdateChecker.decodeString(""), 
              UpdateChecker.decodeString("")));
      } 
    } else {
      // Senders that are not players get a decoded message, and the method returns false.
      sender.sendMessage(UpdateChecker.decodeString(""));
    } 
    return false;
  }
}
