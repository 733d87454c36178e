// Stand-in for the Bukkit API (no registry serves it): a living thing, which potion effects act on.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity {
    /** One effect per type: a new one takes the place of the old. */
    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);
}
