/*
 * Experience buff holding only the name and amplifier parsed by BuffCustom; BuffCustomList creates
 * it for the names EXP and EXP_SKILL_API.
 */
package me.garbeza.hologramsnametags.manager.data.buff.custom;

import javax.annotation.Nonnull;

import me.garbeza.hologramsnametags.manager.data.buff.BuffCustom;
import me.garbeza.hologramsnametags.manager.data.buff.BuffType;

public class BuffPotionCustom extends BuffCustom {

    public BuffPotionCustom(@Nonnull String potionString, @Nonnull BuffType buffType) {
        super(potionString, buffType);
    }
}
