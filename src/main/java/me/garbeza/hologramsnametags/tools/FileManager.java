package me.garbeza.hologramsnametags.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Level;

import javax.annotation.Nonnull;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A YAML file of the plugin's data folder, which is itself the file's loaded configuration.
 */
public class FileManager extends YamlConfiguration {

    private final String fileName;
    private final Plugin plugin;
    private String path;
    private File file;

    public FileManager(@Nonnull String fileName, @Nonnull Plugin plugin) {
        this.fileName = fileName;
        this.plugin = plugin;
        this.path = fileName;
        this.file = new File(plugin.getDataFolder(), fileName);
    }

    /**
     * Puts the file in that sub-folder of the data folder, e.g. "language" gives language/vi.yml.
     */
    public FileManager createFolder(@Nonnull String folder) {
        this.path = folder + "/" + this.fileName;
        this.file = new File(this.plugin.getDataFolder(), this.path);
        return this;
    }

    /**
     * Writes the jar's file of the same path when the file is missing, then loads it.
     */
    public void copyDefault() {
        reload();
    }

    /**
     * Creates an empty file when the file is missing, then loads it.
     */
    public void createFile() {
        reload();
    }

    /**
     * Reads the file again. A missing file is made first: the jar's file of the same path where there is
     * one, else an empty file.
     */
    public void reload() {
        try {
            if (!this.file.exists()) {
                this.file.getParentFile().mkdirs();
                try (InputStream resource = this.plugin.getResource(this.path)) {
                    if (resource != null) {
                        Files.copy(resource, this.file.toPath());
                    } else {
                        this.file.createNewFile();
                    }
                }
            }
            load(this.file);
        } catch (IOException e) {
            this.plugin.getLogger().log(Level.SEVERE, "Cannot load " + this.file, e);
        }
    }

    public File getFile() {
        return file;
    }

    /**
     * Sets the value (null removes the path) and writes the file at once.
     */
    public void setAndSave(@Nonnull String path, Object value) {
        set(path, value);
        try {
            save(this.file);
        } catch (IOException e) {
            this.plugin.getLogger().log(Level.SEVERE, "Cannot save " + this.file, e);
        }
    }
}
