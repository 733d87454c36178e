// Stand-in for the Bukkit API (no registry serves it): an item of a type, with its name and lore.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps a type and a copy of its meta, with no amount, and compares by identity, unlike Bukkit's
 * ItemStack.
 */
public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        this.meta = type == Material.AIR ? null : new Meta();
    }

    public Material getType() {
        return type;
    }

    /** A copy of the item's meta, or null for air. */
    public ItemMeta getItemMeta() {
        return meta == null ? null : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        if (this.meta == null) return false;
        // A null meta throws here; Bukkit's setItemMeta(null) clears the meta instead.
        this.meta = meta.clone();
        return true;
    }

    @Override
    public String toString() {
        if (meta == null) return type.name();
        return type + (meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "") + (meta.hasLore() ? " " + meta.getLore() : "");
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        @Override
        public boolean hasDisplayName() {
            return displayName != null && !displayName.isEmpty();
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            this.displayName = name;
        }

        @Override
        public boolean hasLore() {
            return lore != null && !lore.isEmpty();
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public ItemMeta clone() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.setLore(lore);
            return copy;
        }
    }
}
