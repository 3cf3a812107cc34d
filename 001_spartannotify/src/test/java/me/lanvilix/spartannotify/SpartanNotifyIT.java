/*
 * Checks, on stubs.Network, that bungeecord mode hands the notice to the proxy for delivery, that
 * a missing Spartan stops the server, and that the proxy listener passes over other sub-channels
 * and truncated data without throwing.
 */
package me.lanvilix.spartannotify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.event.PluginMessageEvent;
import org.junit.jupiter.api.Test;

class SpartanNotifyIT extends CommonJobs {

    @Test
    void bungeecordModeRelaysThroughTheProxy() throws Exception {
        start(true, "bungeecord: true").run("ssnotify hello &aworld");
        // One of the two online players carries it, so it arrives once.
        assertEquals(List.of("proxy: " + NOTICE), got("alice"));
        assertEquals(List.of(), got("bob"));
    }

    @Test
    void withoutSpartanTheServerShutsDown() throws Exception {
        start(false).run("ssnotify hello");
        assertFalse(network.server.isRunning());
        assertEquals(List.of(), got("alice"));
    }

    @Test
    void proxyIgnoresOtherSubChannelsAndShortMessages() throws Exception {
        start(true);
        // Each string has a two-byte length first: \0\7 for the seven bytes of Connect, \0\5 for
        // lobby.
        byte[] other = "\0\7Connect\0\5lobby".getBytes(); // two UTF strings, as SpartanNotify writes them
        ProxyServer proxy = ProxyServer.getInstance();
        // What the listener throws, the proxy's event bus logs.
        proxy.getLogger().setFilter(record -> {
            assertNull(record.getThrown());
            return true;
        });
        // The second array is a bare length prefix of eight, with no bytes after it.
        for (byte[] data : List.of(other, new byte[] {0, 8})) {
            proxy.getPluginManager().callEvent(new PluginMessageEvent(null, null, "BungeeCord", data));
        }
        // The Proxy logger is JVM-wide and the proxy outlives this test, so the asserting filter
        // is removed.
        proxy.getLogger().setFilter(null);
        assertEquals(List.of(), got("alice"));
    }
}
