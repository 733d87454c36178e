// Stand-in for the Bukkit API (no registry serves it): reads, loads, enables and disables Java plug-ins.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private final Server server;

    public JavaPluginLoader(Server server) {
        this.server = server;
    }

    /** The plugin.yml of a jar or classes folder, or null where it has none. */
    public PluginDescriptionFile getPluginDescription(File file) throws IOException {
        try (URLClassLoader reader = new URLClassLoader(new URL[] {file.toURI().toURL()}, null);
             InputStream stream = reader.getResourceAsStream("plugin.yml")) {
            return stream == null ? null : new PluginDescriptionFile(stream);
        }
    }

    /** Makes the main class's object in a class loader of the plug-in's own. */
    public JavaPlugin loadPlugin(File file, PluginDescriptionFile description, File dataFolder, Logger logger)
            throws IOException, ReflectiveOperationException {
        PluginClassLoader loader = new PluginClassLoader(file);
        JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        loader.plugin = plugin;
        return initialize(plugin, description, dataFolder, logger, loader);
    }

    /** Gives a plug-in object its server, description, data folder, logger and class loader. */
    public JavaPlugin initialize(JavaPlugin plugin, PluginDescriptionFile description, File dataFolder, Logger logger, ClassLoader loader) {
        plugin.init(server, description, dataFolder, logger, loader);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(true);
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.setEnabled(false);
    }
}
