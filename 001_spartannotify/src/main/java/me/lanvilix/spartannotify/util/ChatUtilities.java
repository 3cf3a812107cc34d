/*
 * Prepends the configured prefix to outgoing chat and translates '&' colour codes. The command
 * uses format for proxy-bound text and sendMessage for direct delivery.
 */
package me.lanvilix.spartannotify.util;

import me.lanvilix.spartannotify.bukkit.SpartanNotifyPlugin;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtilities {

    private SpartanNotifyPlugin plugin;

    public ChatUtilities(SpartanNotifyPlugin plugin) {
        this.plugin = plugin;
    }

    public void sendMessage(CommandSender sender, String msg){
        sender.sendMessage(format(plugin.getCfg().getConfig().getString("prefix")+msg));
    }

    public String format(String text){
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
