// Stand-in for the Bukkit API.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {

    private final Set<List<Object>> outgoing = new HashSet<>();

    /**
     * Channel names go unchecked, unlike Bukkit's messenger.
     */
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { outgoing.add(List.of(plugin, channel)); }

    public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
        return outgoing.contains(List.of(plugin, channel));
    }
}
