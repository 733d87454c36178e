/*
 * Builds one inventory page from a configuration. The constructor makes the inventory and turns
 * each CustomItems entry into an ItemManager. renew copies those items into their slots, and the
 * two getItemManager lookups map a clicked slot or a key back to its entry. The entry list is read
 * once, so a changed file needs a new GuiManager, while renew can be called again to redraw the
 * page.
 */
package me.garbeza.hologramsnametags.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * One menu page laid out by a file: its Title, its Size and, under CustomItems, the items with their
 * Type, Name, Lore, Slots and Key.
 */
public class GuiManager {

    /**
     * Reachable by subclasses; renew writes only the slots listed under Slots and leaves every
     * other slot as it is.
     */
    protected final Inventory inventory;
    private final List<ItemManager> itemManagerList;

    public GuiManager(@Nonnull FileConfiguration file, @Nullable InventoryHolder holder) {
        // Size defaults to 54, six rows of nine, and a missing Title gives an empty title.
        this.inventory = Bukkit.createInventory(holder, file.getInt("Size", 54), MethodDefault.formatColor(file.getString("Title", "")));
        this.itemManagerList = new ArrayList<>();

        ConfigurationSection section = file.getConfigurationSection("CustomItems");
        if (section != null) {
            // Entries keep the order that getKeys gives, and renew and both lookups walk them in
            // that order.
            section.getKeys(false).forEach(id -> this.itemManagerList.add(new ItemManager(section.getConfigurationSection(id))));
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Puts each item into its slots.
     */
    public void renew() {
        // Entries are placed in list order, so where two entries share a slot the later one is
        // left showing.
        this.itemManagerList.forEach(i -> i.getSlotList().forEach(slot -> this.inventory.setItem(slot, i.getItem())));
    }

    /**
     * The item whose slots hold that slot, or null.
     */
    @Nullable
    public ItemManager getItemManager(int slot) {
        return this.itemManagerList.stream().filter(i -> i.getSlotList().contains(slot)).findFirst().orElse(null);
    }

    /**
     * The item with that key, or null.
     */
    @Nullable
    public ItemManager getItemManager(@Nonnull String key) {
        // Items without a Key hold null, which never equals the given key, so they are never found
        // here.
        return this.itemManagerList.stream().filter(i -> key.equals(i.getKey())).findFirst().orElse(null);
    }

    public static class ItemManager {

        private final String key;
        private final ItemStack item;
        private final List<Integer> slotList;

        public ItemManager(@Nonnull ConfigurationSection section) {
            // Items without a Key, such as borders, only fill their slots.
            this.key = section.getString("Key");
            // A missing Slots list gives an empty list, so that item is never placed and never
            // found by slot.
            this.slotList = section.getIntegerList("Slots");

            this.item = MethodDefault.getItemAllVersion(section.getString("Type", ""));
            // An unknown or empty Type gives AIR, whose meta is null, so the name and lore are
            // skipped.
            ItemMeta meta = this.item.getItemMeta();
            if (meta != null) {
                meta.setDisplayName(MethodDefault.formatColor(section.getString("Name", "")));
                meta.setLore(section.getStringList("Lore").stream().map(MethodDefault::formatColor).collect(Collectors.toList()));
                this.item.setItemMeta(meta);
            }
        }

        @Nullable
        public String getKey() {
            return key;
        }

        public ItemStack getItem() {
            return item;
        }

        public List<Integer> getSlotList() {
            return slotList;
        }
    }
}
