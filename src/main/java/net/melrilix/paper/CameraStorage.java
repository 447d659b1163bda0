/*
 * Holds every player's camera points in memory, keyed by player UUID, then set number, then slot.
 * Each player's points are mirrored in a YAML file named <uuid>.yml in the plugin's data folder.
 * The constructor loads every such file once. Each setCamera or deleteCamera call then rewrites
 * that player's whole file. getCamerasForSet returns the live inner map, so callers see and change
 * the stored data directly.
 */
package net.melrilix.paper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CameraStorage {
    private final JavaPlugin plugin;
    private final Map<UUID, Map<Integer, Map<Integer, CameraPoint>>> data = new HashMap<>();

    public CameraStorage(JavaPlugin plugin) {
        this.plugin = plugin;
        plugin.getDataFolder().mkdirs();
        loadAll();
    }

    private File getFile(UUID uuid) {
        return new File(plugin.getDataFolder(), uuid.toString() + ".yml");
    }

    private void loadAll() {
        File folder = plugin.getDataFolder();
        // listFiles returns null when the folder cannot be read, and the check below handles that.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".yml"));
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().replace(".yml", "");
            // Files whose base name is not a UUID are skipped without a message.
            try { UUID uuid = UUID.fromString(name); load(uuid); } catch (IllegalArgumentException ignored) {}
        }
    }

    public void load(UUID uuid) {
        File file = getFile(uuid);
        if (!file.exists()) return;
        // Top-level keys are set numbers, and each holds slot keys with x, y, z, yaw, pitch and
        // name beneath them. The path 2.5.x is the x coordinate of set 2, slot 5.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        Map<Integer, Map<Integer, CameraPoint>> sets = new HashMap<>();
        for (String setKey : config.getKeys(false)) {
            try {
                int set = Integer.parseInt(setKey);
                Map<Integer, CameraPoint> cams = new HashMap<>();
                ConfigurationSection section = config.getConfigurationSection(setKey);
                if (section == null) continue;
                for (String slotKey : section.getKeys(false)) {
                    // The catch below also covers this parse, so a non-numeric slot key ends
                    // reading of its whole set.
                    int slot = Integer.parseInt(slotKey);
                    ConfigurationSection camSection = section.getConfigurationSection(slotKey);
                    if (camSection == null) continue;
                    double x = camSection.getDouble("x");
                    double y = camSection.getDouble("y");
                    double z = camSection.getDouble("z");
                    // Yaw and pitch are stored as doubles and narrowed back to the float fields of
                    // CameraPoint.
                    float yaw = (float) camSection.getDouble("yaw");
                    float pitch = (float) camSection.getDouble("pitch");
                    String name = camSection.getString("name", "");
                    cams.put(slot, new CameraPoint(x, y, z, yaw, pitch, name));
                }
                sets.put(set, cams);
            } catch (NumberFormatException ignored) {}
        }
        // This replaces whatever was held in memory for the player with the contents of the file.
        data.put(uuid, sets);
    }

    public void save(UUID uuid) {
        File file = getFile(uuid);
        // Starting from an empty configuration means slots removed in memory also disappear from
        // the rewritten file.
        YamlConfiguration config = new YamlConfiguration();
        // getOrDefault does not insert anything, so a player with no data gets an empty file
        // written.
        Map<Integer, Map<Integer, CameraPoint>> sets = data.getOrDefault(uuid, new HashMap<>());
        for (Map.Entry<Integer, Map<Integer, CameraPoint>> setEntry : sets.entrySet()) {
            for (Map.Entry<Integer, CameraPoint> camEntry : setEntry.getValue().entrySet()) {
                String path = setEntry.getKey() + "." + camEntry.getKey();
                CameraPoint cam = camEntry.getValue();
                config.set(path + ".x", cam.getX());
                config.set(path + ".y", cam.getY());
                config.set(path + ".z", cam.getZ());
                config.set(path + ".yaw", (double) cam.getYaw());
                config.set(path + ".pitch", (double) cam.getPitch());
                config.set(path + ".name", cam.getName());
            }
        }
        // On failure the error is only logged, and the in-memory change stays in place.
        try { config.save(file); } catch (IOException e) { plugin.getLogger().severe("Failed to save cameras for " + uuid + ": " + e.getMessage()); }
    }

    public Map<Integer, CameraPoint> getCamerasForSet(UUID uuid, int set) {
        // Missing levels are created and kept as a side effect. The returned map is the stored
        // one, so putting or removing entries in it changes the data, but the change is not saved
        // until save runs.
        return data.computeIfAbsent(uuid, k -> new HashMap<>()).computeIfAbsent(set, k -> new HashMap<>());
    }

    public void setCamera(UUID uuid, int set, int slot, CameraPoint cam) {
        getCamerasForSet(uuid, set).put(slot, cam);
        save(uuid);
    }

    public void deleteCamera(UUID uuid, int set, int slot) {
        getCamerasForSet(uuid, set).remove(slot);
        save(uuid);
    }
}
