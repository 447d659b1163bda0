/*
 * Answers /listcams [set] for players by printing each camera of one set, with its slot, display
 * name and coordinates rounded to whole numbers. The set defaults to 1 through CamCommand.set.
 */
package net.melrilix.paper;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListCamsCommand implements CommandExecutor {
    private final CameraStorage storage;

    public ListCamsCommand(CameraStorage storage) { this.storage = storage; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) { sender.sendMessage("Only players can use this command."); return true; }
        // The set number is the only argument here, so it is read from index 0.
        int set = CamCommand.set(args, 0);
        Map<Integer, CameraPoint> cams = storage.getCamerasForSet(player.getUniqueId(), set);
        if (cams.isEmpty()) { player.sendMessage("§eNo cameras in Set " + set); return true; }
        player.sendMessage("§eCameras in Set " + set + ":");
        // The storage maps are HashMaps, so copying into a TreeMap lists slots in ascending order.
        // The %.0f format rounds, so x = 10.6 shows as 11.
        new TreeMap<>(cams).forEach((slot, cam) ->
            player.sendMessage("  §f" + slot + ". §7" + cam.displayName(slot)
                + " §8(" + String.format("%.0f", cam.getX()) + ", " + String.format("%.0f", cam.getY()) + ", " + String.format("%.0f", cam.getZ()) + ")")
        );
        return true;
    }
}
