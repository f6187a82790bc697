// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private Material type;
    private final byte data;

    public Block(World world, Material type, byte data) {
        this.world = world;
        this.type = type;
        this.data = data;
    }

    public World getWorld() {
        return world;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public byte getData() {
        return data;
    }

    /**
     * Gives the block itself as the drop, unlike Bukkit, whose diamond ore drops a diamond.
     */
    public Collection<ItemStack> getDrops() {
        return Collections.singletonList(new ItemStack(type));
    }
}
