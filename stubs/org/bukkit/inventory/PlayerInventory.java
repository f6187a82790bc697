// Stand-in for the Bukkit API, so that the plug-in builds and runs here; not Bukkit itself.
package org.bukkit.inventory;

import org.bukkit.Material;

/** 36 slots; a slot holds at most 64 of one type and data value. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Tops up stacks of the same kind, then fills empty slots; what finds no room is lost. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            if (item == null || item.getType() == Material.AIR || item.getAmount() < 1) {
                continue;
            }
            int left = item.getAmount();
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (sameKind(slots[i], item) && slots[i].getAmount() < 64) {
                    // 64 for every type here; Bukkit uses each material's own limit.
                    int added = Math.min(left, 64 - slots[i].getAmount());
                    slots[i].setAmount(slots[i].getAmount() + added);
                    left -= added;
                }
            }
            for (int i = 0; i < slots.length && left > 0; i++) {
                if (slots[i] == null) {
                    slots[i] = new ItemStack(item.getType(), Math.min(left, 64), item.getDurability());
                    left -= slots[i].getAmount();
                }
            }
        }
    }

    /** Empties every slot that holds a stack of the same type, data value and amount. */
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (sameKind(slots[i], item) && slots[i].getAmount() == item.getAmount()) {
                slots[i] = null;
            }
        }
    }

    private static boolean sameKind(ItemStack slot, ItemStack item) {
        return slot != null && slot.getType() == item.getType() && slot.getDurability() == item.getDurability();
    }
}
