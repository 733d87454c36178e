// Stand-in for the Bukkit API (no registry serves it): values under dotted paths.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

public interface ConfigurationSection {
    /** The keys right under this section; this stand-in lists no deeper keys. */
    Set<String> getKeys(boolean deep);

    /** Sets the value; null removes the path. */
    void set(String path, Object value);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path, int def);

    long getLong(String path, long def);

    double getDouble(String path, double def);

    /** The strings of the list at that path, in a new list the caller may change. */
    List<String> getStringList(String path);

    List<Integer> getIntegerList(String path);

    /** The section at that path, or null; the empty path is this section itself. */
    ConfigurationSection getConfigurationSection(String path);
}
