/*
 * Saves the sending player's current position and facing as a camera in the chosen slot and set of
 * the shared CameraStorage.
 */
package net.melrilix.paper;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCamCommand implements CommandExecutor {
    private final CameraStorage storage;

    public SetCamCommand(CameraStorage storage) { this.storage = storage; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) { sender.sendMessage("Only players can use this command."); return true; }
        if (args.length < 1) { player.sendMessage("§cUsage: /setcam <1-9> [set]"); return true; }
        int slot = CamCommand.slot(player, args[0]);
        if (slot == 0) return true;
        int set = CamCommand.set(args, 1);

        Location loc = player.getLocation();
        // A new camera has no name, so CameraPoint.displayName shows it as "Camera <slot>".
        // Setting an occupied slot again replaces that camera, and its old name is dropped with
        // it.
        storage.setCamera(player.getUniqueId(), set, slot, new CameraPoint(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch(), null));
        player.sendMessage("§aCamera " + slot + " set (Set " + set + ")");
        return true;
    }
}
