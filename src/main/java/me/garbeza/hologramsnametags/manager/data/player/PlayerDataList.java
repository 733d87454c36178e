/*
 * Registry of per-player nametag state, looked up by exact, case-sensitive player name. It can
 * also list every player who picked a given tag.
 */
package me.garbeza.hologramsnametags.manager.data.player;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.data.nametag.NametagData;

public class PlayerDataList {

    private final List<PlayerData> playerDataList;

    public PlayerDataList() {
        this.playerDataList = new ArrayList<>();
    }

    /**
     * A repeated name returns the existing entry, so each name maps to exactly one PlayerData.
     */
    public PlayerData addPlayerData(@Nonnull String name) {
        PlayerData playerData = getPlayerData(name);
        if(playerData != null) {
            return playerData;
        }

        playerData = new PlayerData(name);
        this.playerDataList.add(playerData);
        return playerData;
    }

    @Nullable
    public PlayerData getPlayerData(@Nonnull String name) {
        return this.playerDataList.stream().filter(p -> p.getName().equals(name)).findAny().orElse(null);
    }

    /**
     * Returns a new list, so callers can change players' pick lists while going through it, as
     * NametagDataList.removeNametagData does.
     */
    public List<PlayerData> nametagDataPlayerPickList(NametagData nametagData) {
        return this.playerDataList.stream()
                .filter(p -> p.getNametagDataListPick().contains(nametagData))
                .collect(Collectors.toList());
    }

    public List<PlayerData> getPlayerDataList() {
        return playerDataList;
    }
}
