/*
 * Buff kinds; BuffCustomList matches buff names against EXP and EXP_SKILL_API.
 */
package me.garbeza.hologramsnametags.manager.data.buff;

public enum BuffType {

    POTION_EFFECT,
    EXP,
    EXP_SKILL_API

}
