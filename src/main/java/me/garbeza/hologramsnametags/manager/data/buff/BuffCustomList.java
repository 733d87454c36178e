/*
 * Holds a player's buffs, and addBuffCustom keeps at most one per name, matched ignoring case.
 * Adding a name that exists returns the existing buff, so the first amplifier stays: "speed:3"
 * after "SPEED:1" returns the SPEED:1 buff. The name decides the subclass and BuffType, and the
 * typed getters filter by that type and cast.
 */
package me.garbeza.hologramsnametags.manager.data.buff;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.garbeza.hologramsnametags.manager.data.buff.custom.BuffPotionCustom;
import me.garbeza.hologramsnametags.manager.data.buff.custom.BuffPotionEffect;

public class BuffCustomList {

    private final List<BuffCustom> buffCustomList;

    public BuffCustomList() {
        this.buffCustomList = new ArrayList<>();
    }

    public BuffCustom addBuffCustom(@Nonnull String potionString) {
        String[] potionArray = potionString.split(":");
        // Upper-casing serves the type checks below; the stored name keeps the string's own case.
        String potionName = potionArray[0].toUpperCase();

        BuffCustom buffCustom = getBuffCustom(potionName);
        if (buffCustom != null) {
            return buffCustom;
        }

        // The names EXP and EXP_SKILL_API make experience buffs, anything else becomes a potion effect.
        if (BuffType.EXP.name().equals(potionName)) {
            buffCustom = new BuffPotionCustom(potionString, BuffType.EXP);
        } else if (BuffType.EXP_SKILL_API.name().equals(potionName)) {
            buffCustom = new BuffPotionCustom(potionString, BuffType.EXP_SKILL_API);
        } else {
            buffCustom = new BuffPotionEffect(potionString, BuffType.POTION_EFFECT);
        }
        this.buffCustomList.add(buffCustom);
        return buffCustom;
    }

    /**
     * Builds "NAME:power", so ("SPEED", 2) acts the same as "SPEED:2".
     */
    public BuffCustom addBuffCustom(@Nonnull String potionName, int power) {
        String potionString = potionName + ":" + power;
        return this.addBuffCustom(potionString);
    }

    /**
     * Does nothing when no buff has that name, ignoring case.
     */
    public void removeBuffCustom(@Nonnull String potionName) {
        BuffCustom buffCustom = this.getBuffCustom(potionName);
        if (buffCustom == null) {
            return;
        }
        this.removeBuffCustom(buffCustom);
    }

    public void removeBuffCustom(@Nonnull BuffCustom buffCustom) {
        this.buffCustomList.remove(buffCustom);
    }

    public List<BuffPotionEffect> getBuffPotionEffectList() {
        // The cast relies on addBuffCustom creating POTION_EFFECT buffs only as BuffPotionEffect;
        // the EXP getters rely on BuffPotionCustom the same way.
        return this.buffCustomList.stream()
                .filter(b -> b.getBuffType().equals(BuffType.POTION_EFFECT))
                .map(b -> (BuffPotionEffect) b).collect(Collectors.toList());
    }

    @Nullable
    public BuffCustom getBuffCustom(@Nonnull String potionName) {
        // findAny returns the single match that addBuffCustom allows, or null.
        return this.buffCustomList.stream()
                .filter(b -> b.getPotionName().equalsIgnoreCase(potionName))
                .findAny().orElse(null);
    }

    public List<BuffPotionCustom> getBuffExpList() {
        return this.buffCustomList.stream()
                .filter(b -> b.getBuffType().equals(BuffType.EXP))
                .map(b -> (BuffPotionCustom) b).collect(Collectors.toList());
    }

    public List<BuffPotionCustom> getBuffExpSkillApiList() {
        return this.buffCustomList.stream()
                .filter(b -> b.getBuffType().equals(BuffType.EXP_SKILL_API))
                .map(b -> (BuffPotionCustom) b).collect(Collectors.toList());
    }

    /**
     * Returns the live list, so changes made by callers alter this holder.
     */
    public List<BuffCustom> getBuffCustomList() {
        return buffCustomList;
    }
}
