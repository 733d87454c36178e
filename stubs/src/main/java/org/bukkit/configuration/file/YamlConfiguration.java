// Stand-in for the Bukkit API (no registry serves it): a configuration in YAML, through SnakeYAML.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return map.isEmpty() ? "" : new Yaml(options).dump(map);
    }

    @Override
    public void loadFromString(String contents) {
        map.clear();
        Object data = new Yaml().load(contents);
        // Text whose top level is not a mapping leaves the configuration empty here, while Bukkit
        // throws InvalidConfigurationException.
        if (data instanceof Map) map.putAll(withTextKeys((Map<?, ?>) data));
    }

    private static Map<String, Object> withTextKeys(Map<?, ?> data) {
        Map<String, Object> result = new LinkedHashMap<>();
        data.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map ? withTextKeys((Map<?, ?>) value) : value));
        return result;
    }
}
