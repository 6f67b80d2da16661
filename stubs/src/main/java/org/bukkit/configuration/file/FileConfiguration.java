// Stand-in for the Bukkit server API, not the real one.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/**
 * The top-level keys of one YAML document.
 */
public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(InputStream in) {
        values = new Yaml().load(in);
    }

    /**
     * The value as text, or null when the key is missing.
     */
    public String getString(String key) {
        return Objects.toString(values.get(key), null);
    }

    /**
     * The list's values as text, or an empty list when the key is missing.
     */
    public List<String> getStringList(String key) {
        List<String> list = new ArrayList<>();
        for (Object value : (List<?>) values.getOrDefault(key, List.of())) {
            list.add(String.valueOf(value));
        }
        return list;
    }
}
