// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.enchantments;

public enum Enchantment {
    LOOT_BONUS_BLOCKS, SILK_TOUCH
}
