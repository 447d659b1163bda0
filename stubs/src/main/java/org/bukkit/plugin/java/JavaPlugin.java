// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    File dataFolder;
    Logger logger;
    final Map<String, PluginCommand> commands = new HashMap<>();

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return logger; }

    /**
     * Unlike Paper, the name is matched exactly, not lowercased or namespaced.
     */
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void onEnable() {}

    public void onDisable() {}
}
