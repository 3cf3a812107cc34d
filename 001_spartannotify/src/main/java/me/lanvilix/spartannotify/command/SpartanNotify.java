/*
 * Console-only command that joins its arguments into one message. When bungeecord is enabled in
 * config, it relays the message to the proxy through the BungeeCord channel. Otherwise it sends
 * the message directly to online players holding the configured notify permission. Non-console
 * senders get the only-console message instead.
 */
package me.lanvilix.spartannotify.command;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import me.lanvilix.spartannotify.bukkit.SpartanNotifyPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class SpartanNotify implements CommandExecutor {

    private SpartanNotifyPlugin plugin;

    public SpartanNotify(SpartanNotifyPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof ConsoleCommandSender){
            if(args.length>0){
                String msg = "";
                // Each argument gets a leading space, so args {"a","b"} become " a b", which keeps
                // the text apart from the prefix it is later appended to.
                for (String arg : args) msg+=" "+arg;
                if(plugin.getCfg().getConfig().getBoolean("bungeecord")){
                    ByteArrayOutputStream b = new ByteArrayOutputStream();
                    DataOutputStream out = new DataOutputStream(b);
                    try{
                        out.writeUTF("ssnotify");
                        // The payload is two UTF strings: subchannel "ssnotify", then the
                        // prefixed, colour-translated message, in the order the proxy listener
                        // reads them.
                        out.writeUTF(plugin.getChatUtilities().format(plugin.getCfg().getConfig().getString("prefix")+msg));
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                    // A plugin message has to travel over a player's connection, so exactly one
                    // online player carries it; with nobody online, nothing is sent.
                    Bukkit.getOnlinePlayers().stream().limit(1).forEach(p -> p.sendPluginMessage(plugin, "BungeeCord", b.toByteArray()));
                } else {
                    // The effectively final copy is needed because msg is reassigned in the loop
                    // and cannot be captured by the lambda.
                    String message = msg;
                    Bukkit.getOnlinePlayers().stream().filter(all -> all.hasPermission(plugin.getCfg().getConfig().getString("notify-perm"))).forEach(all -> plugin.getChatUtilities().sendMessage(all, message));
                }
            }
        } else {
            plugin.getChatUtilities().sendMessage(sender, plugin.getCfg().getConfig().getString("only-console"));
        }
        // Console with no arguments returns false, letting Bukkit show the usage; non-console
        // senders also get false.
        return sender instanceof ConsoleCommandSender && args.length > 0;
    }
}
