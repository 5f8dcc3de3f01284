// Stand-in for a Bukkit server: loads the plugin that plugin.yml names and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public PrintStream out;
	PluginManager pluginManager = new PluginManager();
	JavaPlugin plugin;
	Map<String, Player> players = new LinkedHashMap<>();

	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			server.console(line);
		server.plugin.onDisable();
	}

	public void console(String line) {
		out.println("Unknown line: " + line);
	}

	// The player of that name, ignoring case, else one whose name begins with it.
	public Player getPlayer(String name) {
		Player found = null;
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name))
				return player;
			if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase()))
				found = player;
		}
		return found;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
