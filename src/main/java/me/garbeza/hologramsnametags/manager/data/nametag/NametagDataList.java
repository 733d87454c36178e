/*
 * Keeps the registry of nametag definitions, looked up by exact name, along with a tag limit
 * seeded from ConfigFile's MaxTagsDefault. Removing a tag first detaches it from every player in
 * the player list who picked it, and only then drops it from the registry.
 */
package me.garbeza.hologramsnametags.manager.data.nametag;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.storages.StorageApi;

public class NametagDataList {

    private final List<NametagData> nametagDataList;
    private int maxTags;

    public NametagDataList() {
        this.nametagDataList = new ArrayList<>();
        this.maxTags = StorageApi.getConfigData().getMaxTagsDefault();
    }

    /**
     * Adding a name that already exists returns the stored entry unchanged and ignores the new
     * permission, so names stay unique.
     */
    public NametagData addNametagData(@Nonnull String name, String permission) {
        NametagData nametagData = getNametagData(name);
        if(nametagData != null) {
            return nametagData;
        }

        nametagData = new NametagData(name, permission);
        this.nametagDataList.add(nametagData);
        return nametagData;
    }

    public boolean removeNametagData(String name) {
        NametagData nametagData = getNametagData(name);
        if(nametagData == null) {
            return false;
        }

        // Each affected player's removeNametagDataPickList clears their effects, shows their first
        // remaining pick or an empty hologram, then reapplies effects for the picks that are left.
        StorageApi.getPlayerDataList().nametagDataPlayerPickList(nametagData)
                .forEach(playerData -> playerData.removeNametagDataPickList(nametagData));

        this.nametagDataList.remove(nametagData);
        return true;
    }

    @Nullable
    public NametagData getNametagData(@Nonnull String name) {
        return this.nametagDataList.stream().filter(c -> c.getName().equals(name)).findAny().orElse(null);
    }

    public List<NametagData> getNametagDataList() {
        return nametagDataList;
    }

    public int getMaxTags() {
        return maxTags;
    }

    public void setMaxTags(int maxTags) {
        this.maxTags = maxTags;
    }
}
