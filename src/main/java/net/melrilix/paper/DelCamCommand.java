/*
 * Removes one of the sending player's stored cameras: the slot and optional set are parsed by
 * CamCommand's helpers, the set's map in the shared CameraStorage is checked for that slot, and
 * only then is the entry deleted and reported.
 */
package net.melrilix.paper;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelCamCommand implements CommandExecutor {
    private final CameraStorage storage;

    public DelCamCommand(CameraStorage storage) { this.storage = storage; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) { sender.sendMessage("Only players can use this command."); return true; }
        if (args.length < 1) { player.sendMessage("§cUsage: /delcam <1-9> [set]"); return true; }
        int slot = CamCommand.slot(player, args[0]);
        // Zero marks a refused slot, and no reply of its own is added here.
        if (slot == 0) return true;
        int set = CamCommand.set(args, 1);

        if (!storage.getCamerasForSet(player.getUniqueId(), set).containsKey(slot)) { player.sendMessage("§cNo camera in slot " + slot + " (Set " + set + ")"); return true; }
        storage.deleteCamera(player.getUniqueId(), set, slot);
        player.sendMessage("§aCamera " + slot + " deleted (Set " + set + ")");
        return true;
    }
}
