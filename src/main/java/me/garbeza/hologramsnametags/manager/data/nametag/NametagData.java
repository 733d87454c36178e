/*
 * Holds one nametag definition: its name, its required permission, its hologram text lines, the
 * buffs it gives and the permissions it grants while worn. It also builds the inventory items that
 * show it in the selection menu. The selected and unusable items take their type and lore from the
 * GUI configuration, and the normal item takes them from the tags configuration under this tag's
 * name. The display name always comes from the tags configuration. The lists start empty, and
 * callers fill them through the mutable references the getters return.
 */
package me.garbeza.hologramsnametags.manager.data.nametag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import me.garbeza.hologramsnametags.manager.data.buff.BuffCustomList;
import me.garbeza.hologramsnametags.manager.storages.StorageData;
import me.garbeza.hologramsnametags.tools.MethodDefault;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class NametagData {

    private final String name;
    private final String permission;
    private final List<String> nametags;
    private final BuffCustomList buffCustomList;
    private final List<String> permissionAdd;

    public NametagData(@Nonnull String name, @Nonnull String permission) {
        this.name = name;
        this.permission = permission;

        this.nametags = new ArrayList<>();
        this.buffCustomList = new BuffCustomList();
        this.permissionAdd = new ArrayList<>();
    }

    public String getName() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    /**
     * Returns the live list, so callers add lines to it directly. PlayerData shows these lines in
     * the hologram and uses their count to raise it.
     */
    public List<String> getNametags() {
        return nametags;
    }

    public BuffCustomList getBuffCustomList() {
        return buffCustomList;
    }

    public List<String> getPermissionAdd() {
        return permissionAdd;
    }

    public ItemStack getSelectedItem() {
        return createGuiItem("CustomItems.Selected");
    }

    public ItemStack getCanNotUseItem() {
        return createGuiItem("CustomItems.CanNotUse");
    }

    public ItemStack getNotSelectedItem() {
        return createTagItem();
    }

    /**
     * Builds a state item from the GUI section at pathItem, then replaces <name> and <permission>
     * in the item text through getItemReplaceValue. For example, "CustomItems.Selected" reads
     * "CustomItems.Selected.Type" and "CustomItems.Selected.Lore".
     */
    private ItemStack createGuiItem(String pathItem) {
        ItemStack item = MethodDefault.getItemAllVersion(StorageData.getGui().getString(pathItem + ".Type", ""));
        ItemMeta meta = item.getItemMeta();
        // When the item type has no metadata, the item is returned without a name, lore or
        // placeholder replacement.
        if(meta == null) {
            return item;
        }

        meta.setDisplayName(MethodDefault.formatColor(
                StorageData.getTags().getString(this.name + ".Item.Name", "")));

        meta.setLore(StorageData.getGui().getStringList(pathItem + ".Lore").stream()
                .map(MethodDefault::formatColor).collect(Collectors.toList()));

        item.setItemMeta(meta);
        HashMap<String, String> map = new HashMap<>();
        map.put("<name>", this.getName());
        // A null permission becomes an empty string, so the replacement map never holds a null
        // value.
        map.put("<permission>", this.permission != null ? this.permission : "");
        return MethodDefault.getItemReplaceValue(item, map);
    }

    private ItemStack createTagItem() {
        ItemStack item = MethodDefault.getItemAllVersion(StorageData.getTags().getString(this.name + ".Item.Type", ""));
        ItemMeta meta = item.getItemMeta();
        if(meta == null) {
            return item;
        }

        meta.setDisplayName(MethodDefault.formatColor(
                StorageData.getTags().getString(this.name+ ".Item.Name", "")));

        meta.setLore(StorageData.getTags().getStringList(this.name + ".Item.Lore").stream()
                .map(MethodDefault::formatColor).collect(Collectors.toList()));

        item.setItemMeta(meta);
        HashMap<String, String> map = new HashMap<>();
        map.put("<name>", this.getName());
        map.put("<permission>", this.permission != null ? this.permission : "");
        return MethodDefault.getItemReplaceValue(item, map);
    }
}
