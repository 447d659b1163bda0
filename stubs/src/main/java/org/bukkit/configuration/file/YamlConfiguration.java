// Stand-in for the Paper API; a section is one over its part of the tree.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration implements ConfigurationSection {
    private final Map<String, Object> map;

    public YamlConfiguration() { this(new LinkedHashMap<>()); }

    private YamlConfiguration(Map<String, Object> map) { this.map = map; }

    public static YamlConfiguration loadConfiguration(File file) {
        try { return new YamlConfiguration(new Yaml().load(Files.readString(file.toPath())) instanceof Map<?, ?> root ? keyedByString(root) : new LinkedHashMap<>()); }
        catch (IOException e) { return new YamlConfiguration(); }
    }

    // YAML reads "1:" as a number key.
    private static Map<String, Object> keyedByString(Map<?, ?> yaml) {
        Map<String, Object> map = new LinkedHashMap<>();
        yaml.forEach((key, value) -> map.put(String.valueOf(key), value instanceof Map<?, ?> section ? keyedByString(section) : value));
        return map;
    }

    /**
     * The deep flag is ignored here and only this level's keys are returned, whereas Paper with
     * true also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }

    /**
     * Only a direct key is looked up, not a dotted path as in Paper.
     */
    public ConfigurationSection getConfigurationSection(String path) { return map.get(path) instanceof Map<?, ?> section ? new YamlConfiguration((Map<String, Object>) section) : null; }

    public double getDouble(String path) { return map.get(path) instanceof Number number ? number.doubleValue() : 0; }

    public String getString(String path, String def) { return map.get(path) != null ? String.valueOf(map.get(path)) : def; }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot > 0) new YamlConfiguration((Map<String, Object>) map.computeIfAbsent(path.substring(0, dot), key -> new LinkedHashMap<>())).set(path.substring(dot + 1), value);
        else if (value == null) map.remove(path); else map.put(path, value);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(map));
    }
}
