// Stand-in for the Bukkit API (no registry serves it): a plug-in as the server and other plug-ins see it.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    String getName();

    PluginDescriptionFile getDescription();

    Server getServer();

    /** plugins/&lt;name&gt;/, made only when something is written there. */
    File getDataFolder();

    /** The file of that path in the plug-in's jar, or null. */
    InputStream getResource(String filename);

    Logger getLogger();

    boolean isEnabled();

    FileConfiguration getConfig();

    void reloadConfig();
}
