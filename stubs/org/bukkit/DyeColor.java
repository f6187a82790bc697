// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit;

/** In the order of the ink sack's data value: BLUE (lapis) is 4. */
public enum DyeColor {
    BLACK, RED, GREEN, BROWN, BLUE, PURPLE, CYAN, SILVER, GRAY, PINK, LIME, YELLOW, LIGHT_BLUE, MAGENTA, ORANGE, WHITE;

    public byte getDyeData() {
        return (byte) ordinal();
    }
}
