// Stand-in for the Bukkit API (no registry serves it): the item types that this stand-in server knows.
// A real server knows every item of the game; here a name missing from this list is an unknown type.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, GRASS_BLOCK, OAK_LOG, OAK_PLANKS, GLASS, BLACK_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE,
    NAME_TAG, PAPER, BOOK, ENCHANTED_BOOK, ARROW, SPECTRAL_ARROW, TIPPED_ARROW, COMPASS, CLOCK, BARRIER,
    DIAMOND, EMERALD, GOLD_INGOT, IRON_INGOT, NETHER_STAR, BLAZE_POWDER, EXPERIENCE_BOTTLE,
    POTION, SPLASH_POTION, LINGERING_POTION, WOODEN_SWORD, IRON_SWORD, GOLDEN_SWORD, DIAMOND_SWORD,
    NETHERITE_SWORD, BOW, SHIELD, TOTEM_OF_UNDYING, GOLDEN_APPLE, FEATHER, LIME_DYE, RED_DYE;

    /** The type of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
