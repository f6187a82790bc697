// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit;

/**
 * Only a few of Bukkit's materials are defined here.
 */
public enum Material {
    AIR(0), STONE(1), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LAPIS_ORE(21), LAPIS_BLOCK(22), GOLD_BLOCK(41),
    IRON_BLOCK(42), DIAMOND_ORE(56), DIAMOND_BLOCK(57), REDSTONE_ORE(73), GLOWING_REDSTONE_ORE(74), GLOWSTONE(89),
    EMERALD_ORE(129), EMERALD_BLOCK(133), REDSTONE_BLOCK(152), COAL_BLOCK(173), COAL(263), DIAMOND(264),
    IRON_INGOT(265), GOLD_INGOT(266), REDSTONE(331), GLOWSTONE_DUST(348), INK_SACK(351), EMERALD(388);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
