// Stand-in for the Bukkit API (no registry serves it): what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Reads only name, version, main, softdepend and the commands' aliases.
 */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final List<String> softDepend;
    private final Map<String, List<String>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(InputStream stream) {
        Map<?, ?> map = new Yaml().load(stream);
        // A missing name or main becomes the string "null" here, where Bukkit rejects the file
        // with InvalidDescriptionException.
        this.name = String.valueOf(map.get("name"));
        this.version = String.valueOf(map.get("version"));
        this.main = String.valueOf(map.get("main"));
        this.softDepend = list(map.get("softdepend"));
        Object commandMap = map.get("commands");
        if (commandMap instanceof Map) ((Map<?, ?>) commandMap).forEach((command, value) ->
                commands.put(String.valueOf(command), list(value instanceof Map ? ((Map<?, ?>) value).get("aliases") : null)));
    }

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
        this.softDepend = Collections.emptyList();
    }

    private static List<String> list(Object value) {
        List<String> list = new ArrayList<>();
        if (value instanceof List) ((List<?>) value).forEach(o -> list.add(String.valueOf(o)));
        else if (value != null) list.add(String.valueOf(value));
        return list;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public String getMain() {
        return main;
    }

    public List<String> getSoftDepend() {
        return softDepend;
    }

    /** Each command's name with its aliases. */
    public Map<String, List<String>> getCommands() {
        return commands;
    }
}
