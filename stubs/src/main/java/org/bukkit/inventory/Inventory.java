// Stand-in for the Bukkit API (no registry serves it): the slots of a chest-like menu.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    void clear();
}
