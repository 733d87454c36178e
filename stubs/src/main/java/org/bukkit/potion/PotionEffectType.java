// Stand-in for the Bukkit API (no registry serves it): the potion effect types of Minecraft 1.16, in the
// order of their numbers.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();

    static {
        for (String name : ("SPEED SLOW FAST_DIGGING SLOW_DIGGING INCREASE_DAMAGE HEAL HARM JUMP CONFUSION REGENERATION"
                + " DAMAGE_RESISTANCE FIRE_RESISTANCE WATER_BREATHING INVISIBILITY BLINDNESS NIGHT_VISION HUNGER WEAKNESS"
                + " POISON WITHER HEALTH_BOOST ABSORPTION SATURATION GLOWING LEVITATION LUCK UNLUCK SLOW_FALLING"
                + " CONDUIT_POWER DOLPHINS_GRACE BAD_OMEN HERO_OF_THE_VILLAGE").split(" ")) {
            BY_NAME.put(name, new PotionEffectType(BY_NAME.size() + 1, name));
        }
    }

    public static final PotionEffectType SLOW = getByName("SLOW");

    private final int id;
    private final String name;

    private PotionEffectType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The type's number in the game: 1 for SPEED, up to 32. */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The type of that name, case ignored, or null. */
    public static PotionEffectType getByName(String name) {
        return BY_NAME.get(name.toUpperCase(Locale.ENGLISH));
    }
}
