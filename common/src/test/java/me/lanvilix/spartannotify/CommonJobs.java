/*
 * Tests the console-only ssnotify command: start rebuilds config.yml and a fresh Network with two
 * players, run sends console, player or violation lines, and got returns a player's kept chat
 * lines, each prefixed server or proxy by its source. start must come before got, which reads the
 * network it stored.
 */
package me.lanvilix.spartannotify;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import stubs.Network;

// The jobs that both parts do alike, each part's packaged jar in target/ started by stubs.Network.
abstract class CommonJobs {

    static final String NOTICE = "§7[§cSpartanNotify§7] hello §aworld";
    Network network;

    // alice holds ssnotify.see, bob nothing; config.yml is the bundled one with a setting changed, or none.
    Network start(boolean spartan, String... setting) throws Exception {
        Path config = Path.of("target/SpartanNotify/config.yml");
        // Deleting first keeps one test's setting out of the next; with no setting the file stays
        // absent.
        Files.deleteIfExists(config);
        Files.createDirectories(config.getParent());
        if (setting.length > 0) {
            Files.writeString(config, Files.readString(Path.of("src/main/resources/config.yml"))
                    .replaceFirst("(?m)^" + setting[0].split(":")[0] + ":.*", setting[0]));
        }
        return network = new Network(new File("target"), spartan, "alice:20:ssnotify.see", "bob:30");
    }

    List<String> got(String player) {
        return network.player(player).getMessages();
    }

    @Test
    void consoleNotifiesPermissionHolders() throws Exception {
        start(true).run("ssnotify");
        network.run("ssnotify hello &aworld");
        assertEquals(List.of("server: " + NOTICE), got("alice"));
        assertEquals(List.of(), got("bob"));
    }

    @Test
    void playersGetOnlyConsole() throws Exception {
        start(true).run("as bob ssnotify hello");
        assertEquals(List.of("server: §7[§cSpartanNotify§7] §cOnly the console can use this command."), got("bob"));
        assertEquals(List.of(), got("alice"));
    }
}
