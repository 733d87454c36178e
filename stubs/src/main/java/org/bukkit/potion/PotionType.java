// Stand-in for the Bukkit API (no registry serves it): only named, in XPotion's method signatures, which
// Java reads when it loads XPotion; nothing here brews potions.
package org.bukkit.potion;

public enum PotionType {
}
