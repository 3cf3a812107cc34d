/*
 * Proxy-side entry point whose only work at enable is registering a MessageListener.
 */
package me.lanvilix.spartannotify;

import me.lanvilix.spartannotify.listener.MessageListener;

import net.md_5.bungee.api.plugin.Plugin;

public class SpartanNotifyBungee extends Plugin {

    @Override
    public void onEnable() {
        getProxy().getPluginManager().registerListener(this, new MessageListener());
    }
}
