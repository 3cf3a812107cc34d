// The example and the tests' host: a stand-in Bukkit server and BungeeCord proxy on one plugins folder.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.logging.Logger;

import me.vagdedes.spartan.api.API;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Network {

    // BungeeCord allows one proxy per JVM: the first network starts it on its plugins folder.
    private static PluginManager proxyPlugins;

    public final Server server = new Server();

    public Network(File pluginsFolder, boolean spartan, String... players) throws Exception {
        if (proxyPlugins == null) startProxy(pluginsFolder);
        if (spartan) server.getPluginManager().addPlugin(new JavaPlugin(), "Spartan", null);
        for (String spec : players) {
            String[] fields = spec.split(":");
            server.getOnlinePlayers().add(
                    new Player(fields[0], Integer.parseInt(fields[1]), Arrays.copyOfRange(fields, 2, fields.length)));
        }
        // Jars load in listFiles order, which is unspecified; Bukkit orders plugins by their
        // declared dependencies.
        for (File jar : pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"))) {
            server.getPluginManager().enablePlugin(server.getPluginManager().loadPlugin(jar));
        }
    }

    // A generated ProxyServer subclass: its players are the server's; what the plug-ins never call answers null.
    private static void startProxy(File pluginsFolder) throws ReflectiveOperationException {
        ProxyServer proxy = new ByteBuddy().subclass(ProxyServer.class).method(ElementMatchers.isAbstract())
                .intercept(InvocationHandlerAdapter.of((self, method, args) -> switch (method.getName()) {
                    case "getLogger" -> Logger.getLogger("Proxy");
                    // Each call wraps the players anew, so one player gets a different object
                    // every time, unlike BungeeCord.
                    case "getPlayers" -> Bukkit.getServer().getOnlinePlayers().stream().map(Network::proxied).toList();
                    case "getPluginManager" -> proxyPlugins;
                    default -> null;
                }))
                .make().load(ProxyServer.class.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance();
        ProxyServer.setInstance(proxy);
        proxyPlugins = new PluginManager(proxy);
        proxyPlugins.detectPlugins(pluginsFolder);
        proxyPlugins.loadPlugins();
        proxyPlugins.enablePlugins();
    }

    private static ProxiedPlayer proxied(Player player) {
        return (ProxiedPlayer) Proxy.newProxyInstance(ProxiedPlayer.class.getClassLoader(), new Class<?>[] {ProxiedPlayer.class},
                (self, method, args) -> switch (method.getName()) {
                    case "hasPermission" -> player.hasPermission((String) args[0]);
                    case "sendMessage" -> {
                        player.receive("proxy", ((BaseComponent) args[0]).toPlainText());
                        yield null;
                    }
                    // Every other call, even equals, hashCode and toString, throws here, where a
                    // BungeeCord player answers.
                    default -> throw new UnsupportedOperationException(method.getName());
                });
    }

    public Player player(String name) {
        return server.getOnlinePlayers().stream().filter(player -> player.getName().equals(name)).findFirst().get();
    }

    public void run(String line) throws Exception {
        String[] words = line.trim().split(" +", 3);
        switch (words[0]) {
            case "as" -> server.dispatchCommand(player(words[1]), words[2]);
            case "violate" -> API.addViolation(player(words[1]), words[2]);
            default -> server.dispatchCommand(new ConsoleCommandSender(), line);
        }
    }

    // Arguments: <plugins folder> [--no-spartan] [name:ping[:permission...]...]
    public static void main(String[] args) throws Exception {
        boolean spartan = args.length < 2 || !args[1].equals("--no-spartan");
        Network network = new Network(new File(args[0]), spartan, Arrays.copyOfRange(args, spartan ? 1 : 2, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; network.server.isRunning() && (line = in.readLine()) != null; ) {
            network.run(line);
        }
    }
}
