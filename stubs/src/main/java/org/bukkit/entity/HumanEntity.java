// Stand-in for the Bukkit API (no registry serves it): a human that can have an inventory open.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends LivingEntity {
    /** Never null: with no menu open, the top inventory is the player's own crafting grid. */
    InventoryView getOpenInventory();

    InventoryView openInventory(Inventory inventory);
}
