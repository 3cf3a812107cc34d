/*
 * On the proxy, decodes plugin messages tagged BungeeCord whose first UTF string is "ssnotify". It
 * broadcasts the second string to every connected player holding ssnotify.see. The text already
 * carries the prefix and colours added on the Bukkit side, so it is sent unchanged.
 */
package me.lanvilix.spartannotify.listener;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.event.PluginMessageEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class MessageListener implements Listener {
    
    @EventHandler
    public void onMessage(PluginMessageEvent e) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(e.getData()));
        try {
            if(e.getTag().equals("BungeeCord")){
                // Messages on other subchannels are ignored. Truncated data makes readUTF throw an
                // IOException, which is only printed.
                String subChannel = in.readUTF();
                if(subChannel.equalsIgnoreCase("ssnotify")){
                    String message = in.readUTF();
                    ProxyServer.getInstance().getPlayers().stream().filter(all -> all.hasPermission("ssnotify.see")).forEach(all -> {
                        all.sendMessage(new TextComponent(message));
                    });
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
