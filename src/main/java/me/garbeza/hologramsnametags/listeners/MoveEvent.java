/*
 * Moves the player's holograms on every PlayerMoveEvent, which Bukkit also fires for head turns,
 * so they follow the player; players without stored data are skipped.
 */
package me.garbeza.hologramsnametags.listeners;

import me.garbeza.hologramsnametags.manager.data.player.PlayerData;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Player player = e.getPlayer();
        PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
        if (playerData == null) {
            return;
        }
        playerData.teleportHolograms();
    }
}
