/*
 * Reads four settings once from the plugin's main configuration and keeps them in final fields, so
 * edits to the file are seen only when a new instance is built.
 */
package me.garbeza.hologramsnametags.manager.data.files;

import me.garbeza.hologramsnametags.manager.storages.StorageData;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigFile {

    private final double height;
    private final long medalChangeTime;
    private final int maxTagsDefault;
    private final String language;

    public ConfigFile() {
        FileConfiguration file = StorageData.getPlugin().getConfig();
        // Each read falls back to the default beside it when the key is missing, for example a
        // height of 0.5 and 20 for both the change time and the tag limit.
        this.height = file.getDouble("Height", 0.5);
        this.medalChangeTime = file.getLong("MedalChangeTime", 20);
        this.maxTagsDefault = file.getInt("MaxTagsDefault", 20);
        this.language = file.getString("Language", "");
    }

    public double getHeight() {
        return height;
    }

    public long getMedalChangeTime() {
        return medalChangeTime;
    }

    public int getMaxTagsDefault() {
        return maxTagsDefault;
    }

    public String getLanguage() {
        return language;
    }
}
