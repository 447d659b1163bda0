// Stand-in for the Paper server: runs the plug-in on commands from standard input.
package org.bukkit.plugin.java;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.util.*;
import java.util.logging.*;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Location;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File("plugins", name);
        plugin.logger = new Logger(name, null) {
            public void log(LogRecord record) { System.out.println("[" + name + "] " + record.getMessage()); }
        };
        ((Map<String, Object>) description.get("commands")).keySet().forEach(command -> plugin.commands.put(command, new PluginCommand()));
        plugin.onEnable();
        CommandSender console = message -> System.out.println("[console] " + message);
        Map<String, Person> players = new HashMap<>();
        Scanner in = new Scanner(System.in, UTF_8);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split(" +");
            if (words.length < 2) continue;
            CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], Person::new);
            if (sender instanceof Person person && words[1].equals("tp")) {
                person.location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6]));
                continue;
            }
            String label = words[1].replaceFirst("^/", "");
            PluginCommand command = plugin.getCommand(label);
            if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
            else command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        }
        plugin.onDisable();
    }

    private static class Person implements Player {
        private final String name;
        /**
         * Each player starts at 0, 0, 0 with no world, unlike a Paper player, whose location
         * always has one.
         */
        private Location location = new Location(0, 0, 0, 0, 0);

        Person(String name) { this.name = name; }

        public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

        /**
         * Components are flattened to plain text, so any styling a Paper client would render is
         * dropped.
         */
        public void sendMessage(Component message) { sendMessage(PlainTextComponentSerializer.plainText().serialize(message)); }

        public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(UTF_8)); }

        public Location getLocation() { return location; }
    }
}
