// Stand-in for SkillAPI (no registry serves it): a player's class data, which gains class experience.
package com.sucy.skill.api.player;

import com.sucy.skill.api.event.PlayerExperienceGainEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerData {
    private final Player player;

    public PlayerData(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /** Fires PlayerExperienceGainEvent and prints the experience it comes to. */
    public void giveExp(double amount) {
        PlayerExperienceGainEvent event = new PlayerExperienceGainEvent(this, amount);
        Bukkit.getPluginManager().callEvent(event);
        Bukkit.getLogger().info("[SkillAPI] " + player.getName() + " gains " + event.getExp() + " class exp");
    }
}
