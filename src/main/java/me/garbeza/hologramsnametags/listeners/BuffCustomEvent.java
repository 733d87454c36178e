/*
 * Raises vanilla experience pickups by the player's EXP buff percentage using whole-number math: 7
 * points with a 50 amplifier gives 7 + 350/100 = 7 + 3 = 10. Players without stored data keep the
 * original amount.
 */
package me.garbeza.hologramsnametags.listeners;

import me.garbeza.hologramsnametags.manager.data.player.PlayerData;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;

public class BuffCustomEvent implements Listener {

    @EventHandler
    public void onPickUpExp(PlayerExpChangeEvent e) {
        Player player = e.getPlayer();
        PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
        if (playerData == null) {
            return;
        }
        e.setAmount(e.getAmount() + ((e.getAmount() * playerData.getAmplifierBuffExp()) / 100));
    }
}
