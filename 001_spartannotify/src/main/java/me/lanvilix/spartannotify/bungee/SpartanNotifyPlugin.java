/*
 * Proxy-side entry point that registers the listener relaying ssnotify plugin messages to
 * permitted players.
 */
package me.lanvilix.spartannotify.bungee;

import me.lanvilix.spartannotify.listener.MessageListener;

import net.md_5.bungee.api.plugin.Plugin;

public class SpartanNotifyPlugin extends Plugin {

    public void onEnable() {
        getProxy().getPluginManager().registerListener(this, new MessageListener());
    }
}
