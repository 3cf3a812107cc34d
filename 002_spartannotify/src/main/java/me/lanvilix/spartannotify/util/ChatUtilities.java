/*
 * Colour translation and prefixed sending for the plugin's messages. sendMessage prepends the
 * configured prefix first, so &-codes in both the prefix and the message get translated together.
 */
package me.lanvilix.spartannotify.util;

import me.lanvilix.spartannotify.SpartanNotifyBukkit;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtilities {

    private SpartanNotifyBukkit plugin;

    public ChatUtilities(SpartanNotifyBukkit plugin) {
        this.plugin = plugin;
    }

    public void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(format(plugin.getCfg().getConfig().getString("prefix") + message));
    }

    public String format(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
