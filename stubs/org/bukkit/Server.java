// Stand-in for a Bukkit server: loads the plugin from plugin.yml, then reads console lines.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();
	JavaPlugin plugin;
	Map<String, Player> players = new LinkedHashMap<>();
	Map<String, Object> description;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.console(in.nextLine());
		server.plugin.onDisable();
	}

	// "join NAME", "op NAME", "NAME /COMMAND ARGS", "NAME TEXT" (chat) or "/COMMAND ARGS" (console)
	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		boolean op = words[0].equals("op");
		// Unlike Bukkit, which fires the chat event off the main thread, this stub runs it
		// synchronously on the calling thread.
		Player player = players.get(op ? rest : words[0]);
		if (words[0].equals("join"))
			pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(rest, name -> new Player(name, this))));
		else if (line.startsWith("/"))
			command(new CommandSender(), line);
		else if (player == null)
			System.out.println("No such player.");
		else if (op)
			player.op = true;
		else if (rest.startsWith("/"))
			command(player, rest);
		else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
			pluginManager.callEvent(event);
			System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		}
	}

	void command(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" ");
		Map<String, String> command = ((Map<String, Map<String, String>>) description.get("commands")).get(words[0]);
		if (command == null)
			sender.sendMessage("Unknown command.");
		else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.get("usage").replace("<command>", words[0]));
	}

	// The player of that name, ignoring case, else one whose name begins with it
	public Player getPlayer(String name) {
		// Bukkit picks the prefix match closest in length to the name; this stub keeps the first
		// match in join order.
		Player found = null;
		for (Player player : players.values()) {
			String joined = player.getName().toLowerCase();
			if (joined.equals(name.toLowerCase()) || found == null && joined.startsWith(name.toLowerCase()))
				found = player;
		}
		return found;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
