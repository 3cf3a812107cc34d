// Stand-in for a Bukkit player: prints and keeps its chat lines; its plug-in messages go to the proxy.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.PluginMessageEvent;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {

    private final String name;
    private final int ping;
    private final List<String> permissions;
    private final List<String> messages = new ArrayList<>();

    public Player(String name, int ping, String... permissions) {
        this.name = name;
        this.ping = ping;
        this.permissions = List.of(permissions);
    }

    public String getName() { return name; }

    public int getPing() { return ping; }

    /**
     * Only listed names count; Bukkit also applies permission defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public List<String> getMessages() { return messages; }

    @Override
    public void sendMessage(String message) { receive("server", message); }

    public void receive(String from, String message) {
        System.out.println("[" + from + " -> " + name + "] " + message);
        messages.add(from + ": " + message);
    }

    public void sendPluginMessage(JavaPlugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException(channel + " is not registered");
        }
        // Handed straight to the proxy's event bus, with null sender and receiver.
        ProxyServer.getInstance().getPluginManager().callEvent(new PluginMessageEvent(null, null, channel, message));
    }
}
