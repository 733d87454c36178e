package me.garbeza.hologramsnametags.tools;

import com.cryptomorin.xseries.XMaterial;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Text, number and item helpers shared by the whole plugin.
 */
public class MethodDefault {

    /**
     * Turns the '&' colour and format codes into the server's colour codes, e.g. "&6VIP" gives "§6VIP".
     */
    public static String formatColor(@Nonnull String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    /**
     * Whether the text is a number, such as "3" or "2.5".
     */
    public static boolean checkFormatNumber(@Nonnull String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The number in the text, or the fallback when it is not a number.
     */
    public static double formatNumber(@Nonnull String text, double fallback) {
        return checkFormatNumber(text) ? Double.parseDouble(text) : fallback;
    }

    /**
     * The item of that material name on any server version. An unknown or empty name gives AIR, which
     * has no meta.
     */
    public static ItemStack getItemAllVersion(@Nonnull String type) {
        ItemStack item = type.isEmpty() ? null : XMaterial.matchXMaterial(type).map(XMaterial::parseItem).orElse(null);
        return item != null ? item : new ItemStack(Material.AIR);
    }

    /**
     * Replaces each key of the map by its value in the item's name and lore.
     */
    public static ItemStack getItemReplaceValue(@Nonnull ItemStack item, @Nonnull HashMap<String, String> map) {
        ItemMeta meta = item.getItemMeta();
        if (meta == null) {
            return item;
        }
        if (meta.hasDisplayName()) {
            meta.setDisplayName(replaceValue(meta.getDisplayName(), map));
        }
        if (meta.hasLore()) {
            List<String> lore = meta.getLore().stream().map(s -> replaceValue(s, map)).collect(Collectors.toList());
            meta.setLore(lore);
        }
        item.setItemMeta(meta);
        return item;
    }

    private static String replaceValue(String text, HashMap<String, String> map) {
        for (String key : map.keySet()) {
            text = text.replace(key, map.get(key));
        }
        return text;
    }
}
