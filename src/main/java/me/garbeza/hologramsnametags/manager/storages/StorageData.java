/*
 * Lazily opens and caches the plugin instance and one file wrapper per bundled file: tags, data,
 * gui and the two language files. Each getter builds its wrapper on first use with getPlugin, then
 * returns that same wrapper on every later call.
 */
package me.garbeza.hologramsnametags.manager.storages;

import me.garbeza.hologramsnametags.HologramsNametags;
import me.garbeza.hologramsnametags.tools.FileManager;

import org.bukkit.plugin.Plugin;

public class StorageData {
    private static Plugin plugin;

    private static FileManager tags;
    private static FileManager data;
    private static FileManager gui;

    private static FileManager vi;
    private static FileManager en;

    public static Plugin getPlugin() {
        // Looks the plugin up by its main class once and caches it for all file wrappers.
        if (plugin == null) {
            plugin = HologramsNametags.getPlugin(HologramsNametags.class);
        }
        return plugin;
    }

    public static FileManager getTags() {
        if (tags == null) {
            // Every wrapper is bound to the cached plugin, so getPlugin must succeed before any
            // file is opened.
            tags = new FileManager("tags.yml", getPlugin());
        }
        return tags;
    }

    public static FileManager getData() {
        if (data == null) {
            data = new FileManager("data.db", getPlugin());
        }
        return data;
    }

    public static FileManager getGui() {
        if (gui == null) {
            gui = new FileManager("gui.yml", getPlugin());
        }
        return gui;
    }

    public static FileManager getVi() {
        if (vi == null) {
            vi = new FileManager("vi.yml", getPlugin());
        }
        return vi;
    }

    public static FileManager getEn() {
        if (en == null) {
            en = new FileManager("en.yml", getPlugin());
        }
        return en;
    }
}
