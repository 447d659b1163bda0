/*
 * Entry point of the plugin, which builds one CameraStorage when enabled and shares it among the
 * camera command executors; the camback executor gets none.
 */
package net.melrilix.paper;

import org.bukkit.plugin.java.JavaPlugin;

public class MelriLixPlugin extends JavaPlugin {
    private CameraStorage storage;

    @Override
    public void onEnable() {
        storage = new CameraStorage(this);
        // getCommand returns null for a name not declared in the plugin descriptor, so each
        // command name here must be declared there.
        getCommand("setcam").setExecutor(new SetCamCommand(storage));
        getCommand("cam").setExecutor(new CamCommand(storage));
        getCommand("camback").setExecutor(new CamBackCommand());
        getCommand("listcams").setExecutor(new ListCamsCommand(storage));
        getCommand("delcam").setExecutor(new DelCamCommand(storage));
        getCommand("renamecam").setExecutor(new RenameCamCommand(storage));
        getLogger().info("MelriLix Paper plugin enabled!");
    }

    @Override
    public void onDisable() { getLogger().info("MelriLix Paper plugin disabled!"); }
}
