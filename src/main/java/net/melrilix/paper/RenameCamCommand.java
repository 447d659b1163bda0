/*
 * Gives a stored camera a new name while keeping its position and angle. CameraPoint is a record,
 * so a new one is built from the old coordinates and args[1], then written back to the same set
 * and slot of the shared CameraStorage.
 */
package net.melrilix.paper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RenameCamCommand implements CommandExecutor {
    private final CameraStorage storage;

    public RenameCamCommand(CameraStorage storage) { this.storage = storage; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) { sender.sendMessage("Only players can use this command."); return true; }
        if (args.length < 2) { player.sendMessage("§cUsage: /renamecam <1-9> <name> [set]"); return true; }
        int slot = CamCommand.slot(player, args[0]);
        if (slot == 0) return true;
        // The set comes after the name, so it is read from index 2, and a name must be a single
        // argument.
        int set = CamCommand.set(args, 2);

        CameraPoint cam = storage.getCamerasForSet(player.getUniqueId(), set).get(slot);
        if (cam == null) { player.sendMessage("§cNo camera in slot " + slot + " (Set " + set + ")"); return true; }
        storage.setCamera(player.getUniqueId(), set, slot, new CameraPoint(cam.getX(), cam.getY(), cam.getZ(), cam.getYaw(), cam.getPitch(), args[1]));
        player.sendMessage("§aCamera " + slot + " renamed to " + args[1] + " (Set " + set + ")");
        return true;
    }
}
