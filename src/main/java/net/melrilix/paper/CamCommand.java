/*
 * Answers /cam <slot> [set] for players by reading one stored camera point from CameraStorage and
 * sending it back as a single machine-readable CAMDATA chat line. The static slot and set parsers
 * are package-visible so other commands can share them; ListCamsCommand uses set.
 */
package net.melrilix.paper;

import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CamCommand implements CommandExecutor {
    private final CameraStorage storage;

    public CamCommand(CameraStorage storage) { this.storage = storage; }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) { sender.sendMessage("Only players can use this command."); return true; }
        if (args.length < 1) { player.sendMessage("§cUsage: /cam <1-9> [set]"); return true; }

        int slot = slot(player, args[0]);
        // Zero is the error value from slot, which has already told the player what went wrong, so
        // nothing more is sent.
        if (slot == 0) return true;
        int set = set(args, 1);

        // An unknown player or set gives an empty map rather than null, so only the slot lookup
        // below needs a null check.
        Map<Integer, CameraPoint> cams = storage.getCamerasForSet(player.getUniqueId(), set);
        CameraPoint cam = cams.get(slot);
        if (cam == null) { player.sendMessage("§cNo camera in slot " + slot + " (Set " + set + ")"); return true; }

        String name = cam.getName() != null ? cam.getName() : "";
        // Fields are joined with colons, and the name is added only when it is not empty. For
        // example, slot 3 at 10.5, 64.0, -2.0 with yaw 90 and pitch 0 gives
        // CAMDATA:3:10.5:64.0:-2.0:90.0:0.0.
        String msg = "§0CAMDATA:" + slot + ":" + cam.getX() + ":" + cam.getY() + ":" + cam.getZ() + ":" + cam.getYaw() + ":" + cam.getPitch() + (name.isEmpty() ? "" : ":" + name);
        player.sendMessage(Component.text(msg));
        return true;
    }

    static int slot(Player player, String arg) {
        int slot;
        // An out-of-range value throws the same exception as non-numeric text, so "12" and "abc"
        // both get this one message and return 0.
        try { slot = Integer.parseInt(arg); if (slot < 1 || slot > 9) throw new NumberFormatException(); } catch (NumberFormatException e) { player.sendMessage("§cSlot must be between 1 and 9."); return 0; }
        return slot;
    }

    static int set(String[] args, int index) {
        int set = 1;
        // A missing or non-numeric set argument leaves the default of 1, so ["4", "x"] reads set
        // 1. Zero and negative numbers pass through unchanged.
        if (args.length > index) { try { set = Integer.parseInt(args[index]); } catch (NumberFormatException ignored) {} }
        return set;
    }
}
