// Stand-in for the Bukkit API (no registry serves it): the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Keeps what the loader gives a plug-in and runs onEnable or onDisable on each change of its
 * enabled state.
 */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private ClassLoader classLoader;
    private boolean isEnabled;
    private FileConfiguration newConfig;

    final void init(Server server, PluginDescriptionFile description, File dataFolder, Logger logger, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.logger = logger;
        this.classLoader = classLoader;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Logger getLogger() {
        return logger;
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    /** Calls onEnable or onDisable where the state changes. */
    protected final void setEnabled(boolean enabled) {
        if (isEnabled == enabled) return;
        isEnabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    @Override
    public InputStream getResource(String filename) {
        try {
            URL url = classLoader == null ? null : classLoader.getResource(filename);
            if (url == null) return null;
            URLConnection connection = url.openConnection();
            connection.setUseCaches(false);
            return connection.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the jar's resource of that path into the data folder. */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        // An existing file with replace false is skipped silently; Bukkit logs a warning that it
        // already exists.
        if (out.exists() && !replace) return;
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + out, e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    @Override
    public FileConfiguration getConfig() {
        if (newConfig == null) reloadConfig();
        return newConfig;
    }

    @Override
    public void reloadConfig() {
        // Unlike Bukkit, the jar's own config.yml is not set as defaults, so keys missing from the
        // saved file read as absent.
        newConfig = new YamlConfiguration();
        File file = new File(dataFolder, "config.yml");
        try {
            if (file.exists()) newConfig.load(file);
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Cannot load " + file, e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The plug-in whose class loader loaded that class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        if (!(clazz.getClassLoader() instanceof PluginClassLoader)) {
            throw new IllegalArgumentException(clazz + " is not loaded by a plug-in's class loader");
        }
        return clazz.cast(((PluginClassLoader) clazz.getClassLoader()).getPlugin());
    }
}
