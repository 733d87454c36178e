/*
 * Registers PlayerData under the player's name on join; the other listeners look data up by that
 * name and do nothing for players without it.
 */
package me.garbeza.hologramsnametags.listeners;

import me.garbeza.hologramsnametags.manager.storages.StorageApi;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinQuitEvent implements Listener {

    @EventHandler
    public void onPlayerJoin (PlayerJoinEvent e) {
        final Player player = e.getPlayer();
        StorageApi.getPlayerDataList().addPlayerData(player.getName());
    }
}
