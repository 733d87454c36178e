// Stand-in for the Bukkit API (no registry serves it): a click on a raw slot of the open view; the raw
// slots past the top inventory's are those of the player's own inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final HumanEntity whoClicked;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, int rawSlot) {
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** The slot in the clicked inventory. */
    public int getSlot() {
        int topSize = whoClicked.getOpenInventory().getTopInventory().getSize();
        return rawSlot < topSize ? rawSlot : rawSlot - topSize;
    }

    public Inventory getClickedInventory() {
        Inventory top = whoClicked.getOpenInventory().getTopInventory();
        return rawSlot < top.getSize() ? top : whoClicked.getOpenInventory().getBottomInventory();
    }

    /** The item in the clicked slot, or null. */
    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
