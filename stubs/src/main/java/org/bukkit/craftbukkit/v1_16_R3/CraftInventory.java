// Stand-in for a Bukkit server's inventory (no registry serves one): a titled row of slots.
package org.bukkit.craftbukkit.v1_16_R3;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

final class CraftInventory implements Inventory {
    private final String title;
    private final ItemStack[] items;

    CraftInventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Keeps the given stack itself, so later changes to it show in the slot, while CraftBukkit
        // stores a copy.
        items[index] = item;
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(items, null);
    }
}
