// Stand-in for the Paper API.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    ConfigurationSection getConfigurationSection(String path);

    double getDouble(String path);

    String getString(String path, String def);
}
