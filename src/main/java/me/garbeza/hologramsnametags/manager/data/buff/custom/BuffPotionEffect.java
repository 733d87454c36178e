/*
 * Potion buff that also builds its Bukkit PotionEffect from the whole "NAME:AMPLIFIER" string via
 * StorageMethod.getPotionEffectAllVersion when constructed; BuffCustomList creates it for every
 * name other than EXP and EXP_SKILL_API.
 */
package me.garbeza.hologramsnametags.manager.data.buff.custom;

import javax.annotation.Nonnull;

import me.garbeza.hologramsnametags.manager.data.buff.BuffCustom;
import me.garbeza.hologramsnametags.manager.data.buff.BuffType;
import me.garbeza.hologramsnametags.manager.storages.StorageMethod;

import org.bukkit.potion.PotionEffect;

public class BuffPotionEffect extends BuffCustom {

    private final PotionEffect potionEffect;

    public BuffPotionEffect(@Nonnull String potionString, @Nonnull BuffType buffType) {
        super(potionString, buffType);
        this.potionEffect = StorageMethod.getPotionEffectAllVersion(potionString);

    }

    public PotionEffect getPotionEffect() {
        return potionEffect;
    }
}
