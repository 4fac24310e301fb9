// Stand-in for a server that loads plug-ins: it loads one plug-in jar through its plugin.yml,
// runs the commands typed on standard input and prints what each sender gets as "Name <- message".
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {
    private static final Pattern PLAYER_LINE = Pattern.compile("(\\S+): /(.*)");

    private final Sender console = new Sender("CONSOLE", true);
    private final Map<String, Sender> players = new LinkedHashMap<>();
    private final List<Command> commands = new ArrayList<>();
    private JavaPlugin plugin;

    /** Names of the online players; a leading "+" makes that player an operator. */
    public ConsoleServer(String... names) {
        for (String name : names) {
            boolean operator = name.startsWith("+");
            String plain = operator ? name.substring(1) : name;
            players.put(plain, new OnlinePlayer(plain, operator));
        }
    }

    /** Arguments: the plug-in jar, then the names of the online players. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        URL jar = new File(args[0]).toURI().toURL();
        ClassLoader loader = new URLClassLoader(new URL[] {jar}, ConsoleServer.class.getClassLoader());
        new ConsoleServer(Arrays.copyOfRange(args, 1, args.length))
                .serve(loader, new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Loads the plug-in that plugin.yml in the loader names, runs every line read, then disables it. */
    @SuppressWarnings("unchecked")
    public void serve(ClassLoader loader, BufferedReader in) throws Exception {
        Map<String, Object> description;
        try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(yml);
        }
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.add(new Command(name));
        }
        plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        Bukkit.setServer(this);
        plugin.onEnable();
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line.trim());
        }
        plugin.onDisable();
    }

    private void run(String line) {
        if (line.isEmpty()) {
            return;
        }
        Sender sender = console;
        Matcher typed = PLAYER_LINE.matcher(line);
        if (typed.matches()) {
            sender = players.get(typed.group(1));
            if (sender == null) {
                console.sendMessage("No player " + typed.group(1) + " online");
                return;
            }
            line = typed.group(2);
        }
        String[] words = line.split(" ");
        for (Command command : commands) {
            if (command.getName().equalsIgnoreCase(words[0])) {
                // The boolean that onCommand returns is dropped here, whereas Bukkit sends the
                // command's usage text from plugin.yml when it gets false.
                plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command");
    }

    @Override
    public int broadcastMessage(String message) {
        console.sendMessage(message);
        for (Sender player : players.values()) {
            player.sendMessage(message);
        }
        return players.size() + 1;
    }

    private static class Sender implements CommandSender {
        private final String name;
        private final boolean operator;

        Sender(String name, boolean operator) {
            this.name = name;
            this.operator = operator;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println(name + " <- " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            // The permission name is ignored, so an operator passes every check and anyone else
            // fails all of them, whereas Bukkit weighs each permission's own default and any
            // permissions granted.
            return operator;
        }
    }

    private static class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(String name, boolean operator) {
            super(name, operator);
        }
    }
}
