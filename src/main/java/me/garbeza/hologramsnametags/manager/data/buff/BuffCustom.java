/*
 * Parses a "NAME:AMPLIFIER" buff string. The name is the text before the first colon, kept in its
 * given case. The amplifier comes from the second part, cut to an int, or is 0 when there is no
 * colon. "SPEED:2" gives SPEED and 2, and any parts after the second are ignored.
 */
package me.garbeza.hologramsnametags.manager.data.buff;

import javax.annotation.Nonnull;

import me.garbeza.hologramsnametags.tools.MethodDefault;

public class BuffCustom {

    private final String potionString;
    private final BuffType buffType;
    private final String potionName;
    private final int amplifier;

    public BuffCustom(@Nonnull String potionString, @Nonnull BuffType buffType) {
        this.potionString = potionString;
        this.buffType = buffType;
        this.potionName = potionString.split(":")[0];
        this.amplifier = potionString.split(":").length < 2 ? 0 : (int)MethodDefault.formatNumber(potionString.split(":")[1], 0.0);
    }

    public String getPotionString() {
        return potionString;
    }

    public BuffType getBuffType() {
        return buffType;
    }

    public String getPotionName() {
        return potionName;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
