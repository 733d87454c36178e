// Stand-in for the Bukkit API (no registry serves it): only named, in XPotion's method signatures, which
// Java reads when it loads XPotion; nothing here throws potions.
package org.bukkit.entity;

public interface ThrownPotion {
}
