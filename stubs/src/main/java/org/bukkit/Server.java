// Stand-in for the Bukkit server: players, plug-ins, channels, commands, shutdown.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

public class Server {

    private final PluginManager pluginManager = new PluginManager(this);
    private final Messenger messenger = new Messenger();
    private final List<Player> players = new ArrayList<>();
    private boolean running = true;
    public final Map<String, Command> commands = new HashMap<>();

    public Server() { Bukkit.setServer(this); }

    public PluginManager getPluginManager() { return pluginManager; }

    public Messenger getMessenger() { return messenger; }

    public List<Player> getOnlinePlayers() { return players; }

    public boolean isRunning() { return running; }

    /**
     * Only logs and clears the flag; nothing is stopped or unloaded as in Bukkit.
     */
    public void shutdown() {
        Logger.getLogger("Server").info("Stopping the server");
        running = false;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
