// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
    private final Material type;
    protected byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    public ItemStack toItemStack() {
        // Amount 1 here; Bukkit's gives 0.
        return new ItemStack(type, 1, data);
    }
}
