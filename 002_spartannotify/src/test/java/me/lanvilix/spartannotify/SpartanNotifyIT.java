/*
 * Checks, on stubs.Network, that bungeecord mode delivers through the proxy, that auto-notify
 * alerts permission holders once a player's violation count passes the configured minimum, and
 * that without Spartan the plugin disables itself.
 */
package me.lanvilix.spartannotify;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.Network;

class SpartanNotifyIT extends CommonJobs {

    @Test
    void bungeecordModeRelaysThroughTheFirstPlayer() throws Exception {
        start(true, "bungeecord: true").run("ssnotify hello &aworld");
        assertEquals(List.of("proxy: " + NOTICE), got("alice"));
        // With nobody online there is no carrier, and the message is dropped without an error.
        new Network(new File("target"), true).run("ssnotify hello");
    }

    @Test
    void autoNotifyAlertsAboveTheMinimumViolation() throws Exception {
        start(true, "auto-notify: true").run("ssnotify hello");
        // Five violations leave bob at VL 5 with no alert; the sixth reaches VL 6 and alerts, so
        // the bundled minimum lets 6 through but not 5.
        for (int i = 0; i < 5; i++) {
            network.run("violate bob Speed");
        }
        assertEquals(List.of(), got("alice"));
        network.run("violate bob Speed");
        // Ping 30 is bob's from start; only alice holds ssnotify.see, so only she is told.
        assertEquals(List.of("server: §cbob §7failed Speed (VL 6, ping 30)"), got("alice"));
        assertEquals(List.of(), got("bob"));
    }

    @Test
    void withoutSpartanThePluginDisablesItself() throws Exception {
        start(false).run("ssnotify hello");
        assertFalse(network.server.getPluginManager().getPlugin("SpartanNotify").isEnabled());
        assertEquals(List.of(), got("alice"));
    }
}
