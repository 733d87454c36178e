// Stand-in for SkillAPI (no registry serves it): a player is about to gain class experience.
package com.sucy.skill.api.event;

import com.sucy.skill.api.player.PlayerData;

import org.bukkit.event.Event;

public class PlayerExperienceGainEvent extends Event {
    private final PlayerData playerData;
    private double exp;

    public PlayerExperienceGainEvent(PlayerData playerData, double exp) {
        this.playerData = playerData;
        this.exp = exp;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public double getExp() {
        return exp;
    }

    public void setExp(double amount) {
        this.exp = amount;
    }
}
