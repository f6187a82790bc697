// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.material.Dye;
import org.bukkit.material.MaterialData;

/**
 * Equality here is identity; Bukkit's ItemStack compares type, amount and data.
 */
public class ItemStack {
    private Material type;
    private int amount;
    private final short durability;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** The data value, such as a dye's colour. */
    public short getDurability() {
        return durability;
    }

    public MaterialData getData() {
        return type == Material.INK_SACK ? new Dye((byte) durability) : new MaterialData(type, (byte) durability);
    }

    // Nothing in this stand-in enchants an item.
    public boolean containsEnchantment(Enchantment enchantment) {
        return false;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return 0;
    }
}
