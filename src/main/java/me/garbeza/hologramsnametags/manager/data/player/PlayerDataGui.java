/*
 * One numbered page of a player's nametag menu, built from the GUI configuration through
 * GuiManager. It records which nametag sits in each filled slot, so getNameTagSlot can map a slot
 * back to its tag.
 */
package me.garbeza.hologramsnametags.manager.data.player;

import java.util.HashMap;

import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;
import me.garbeza.hologramsnametags.manager.storages.StorageData;
import me.garbeza.hologramsnametags.tools.GuiManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerDataGui extends GuiManager {

    private final int page;
    private final HashMap<Integer, NametagData> mapSlotNametags;

    public PlayerDataGui(int page) {
        super(StorageData.getGui(), null);

        this.page = page;
        this.mapSlotNametags = new HashMap<>();
    }

    public int getPage() {
        return page;
    }

    public HashMap<Integer, NametagData> getMapSlotNametags() {
        return mapSlotNametags;
    }

    @Nullable
    public NametagData getNameTagSlot(int slot) {
        // Slots that are empty or hold no tag give null.
        return this.mapSlotNametags.getOrDefault(slot, null);
    }

    public void openInventory(Player player) {
        // The open runs as a sync scheduler task on a later tick, so it happens on the main server
        // thread after the current call returns.
        Bukkit.getScheduler().scheduleSyncDelayedTask(StorageData.getPlugin(), () -> player.openInventory(this.inventory));
    }
}
