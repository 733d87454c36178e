/*
 * Raises SkillAPI experience gains by the player's SkillAPI buff percentage, then casts the sum to
 * int, dropping any fraction: 10 exp with a 25 amplifier gives 10 + 2.5 = 12.5, set as 12. Players
 * without data are skipped.
 */
package me.garbeza.hologramsnametags.listeners;

import com.sucy.skill.api.event.PlayerExperienceGainEvent;

import me.garbeza.hologramsnametags.manager.data.player.PlayerData;
import me.garbeza.hologramsnametags.manager.storages.StorageApi;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SkillApiEvent implements Listener {

    @EventHandler
    public void onGainXpEvent(PlayerExperienceGainEvent e) {
        Player player = e.getPlayerData().getPlayer();
        PlayerData playerData = StorageApi.getPlayerDataList().getPlayerData(player.getName());
        if (playerData == null) {
            return;
        }
        e.setExp((int)(e.getExp() + ((e.getExp() * playerData.getAmplifierBuffExpSkillApi()) / 100.0)));
    }
}
