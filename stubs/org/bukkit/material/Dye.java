// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.Material;

/** An ink sack, whose data value is its colour. */
public class Dye extends MaterialData {
    public Dye() {
        this((byte) 0);
    }

    public Dye(byte data) {
        super(Material.INK_SACK, data);
    }

    public DyeColor getColor() {
        // Data above 15 throws here; Bukkit gives null.
        return DyeColor.values()[data];
    }

    public void setColor(DyeColor color) {
        data = color.getDyeData();
    }
}
