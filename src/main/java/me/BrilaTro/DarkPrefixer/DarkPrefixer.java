/*
 * Plugin entry point that owns players.yml, registers the chat listener and handles the /prefix
 * command. onEnable loads players.yml and then calls saveConf. saveConf writes the file, registers
 * the listener the first time, and makes sure config.yml has a chat.format template. The command
 * stores a colour-translated prefix under Players.<name>.prefix, which is the key the listener
 * reads when formatting chat.
 */
package me.BrilaTro.DarkPrefixer;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit plugin that gives players a chat prefix.
 * 
 * Commands:
 * 
 * /prefix [player] [prefix] - Give the player a Prefix
 * 
 * Permission Nodes:
 * 
 * darkprefixer.prefix - Give the player a Prefix
 */
public class DarkPrefixer extends JavaPlugin {

	public DarkPrefixer plugin;
	public DarkPrefixer test;
	/**
	 * All plugin messages go to the server's "Minecraft" logger with a "[DarkPrefixer]" tag.
	 */
	public Logger log = Logger.getLogger("Minecraft");

	// Config File //
	File conf;

	// Config File - Players.yml //
	FileConfiguration config;

	/**
	 * Stays null until the first saveConf call, and is used as the guard against registering the
	 * listener twice.
	 */
	ChatListener listener;

	/**
	 * onEnable
	 * 
	 * Log Enabled
	 */
	@Override
	public void onEnable() {
		if (conf == null)
			conf = new File(this.getDataFolder(), "players.yml");
		// Bukkit's loader gives an empty configuration when the file does not exist yet.
		config = YamlConfiguration.loadConfiguration(conf);
		// Writes players.yml straight away so the file exists, and registers the listener as a
		// side effect.
		saveConf();
		log.info("[DarkPrefixer] Enabled!");
	}

	/**
	 * saveConf
	 * 
	 * Saves players.yml, registers the chat listener once and sets the default chat format
	 */
	public void saveConf() {
		// A failed write is only logged. The in-memory values remain and are written again on the
		// next save.
		try {
			config.save(conf);
		} catch (IOException e) {
			log.severe("[DarkPrefixer] Unable to Save Config.");

		}
		// Every save also goes through this registration check, so callers do not need to register
		// the listener themselves.
		final PluginManager pm = this.getServer().getPluginManager();
		if (listener == null)
			pm.registerEvents(listener = new ChatListener(this), this);

		// Seeds the template that the listener fills in with {Prefix}, {Name} and {Message}.
		if (!this.getConfig().contains("chat.format")) {
			this.getConfig().set("chat.format", "{Prefix} {Name} {Message}");
			saveConfig();
		}

	}

	@Override
	public void onDisable() {

	}

	/**
	 * 
	 * commands
	 *
	 */
	public synchronized boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		/** Prefix Command
		 * 
		 * Just Give The Player a Prefix
		 */
		if (cmd.getName().equalsIgnoreCase("prefix")) {
			// Console and command blocks are refused because the reply messages are sent to a
			// Player.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.DARK_RED
						+ "[DarkPrefixer] " + ChatColor.DARK_GRAY
						+ "Only Players can do this.");
				return true;
			}
			Player player = (Player) sender;
			if (args.length == 0) {
				player.sendMessage(ChatColor.DARK_RED
						+ "[DarkPrefixer] " + ChatColor.DARK_GRAY
						+ "Error: /prefix <player> <prefix>");
				return true;
			} else if (args.length == 1) {
				// Without the permission, control falls through to return false, so Bukkit shows
				// the command's usage text.
				if (player.hasPermission("darkprefixer.prefix")) {
					player.sendMessage(ChatColor.DARK_RED
							+ "[DarkPrefixer] " + ChatColor.DARK_GRAY
							+ "Which Prefix "
							+ "should " + ChatColor.RED + args[0] + ChatColor.DARK_GRAY + " have?");
					saveConf();
					return true;
				}
			} else if (args.length == 2) {
				// getPlayer returns null when no online player matches, and the check below covers
				// that case.
				Player player1 = player.getServer().getPlayer(args[0]);
				if (player.hasPermission("darkprefixer.prefix")) {
					if (player1 == null || !player1.isOnline()) {
						player.sendMessage(ChatColor.DARK_RED
								+ "[DarkPrefixer] " + ChatColor.DARK_GRAY
								+ "That player is not online!");
					} else if (player1.isOnline()) {
						// '&' codes become colour codes before storing, so the listener uses the
						// prefix as-is. The confirmation message below echoes the raw untranslated
						// argument.
						String prefix = ChatColor.translateAlternateColorCodes('&', args[1]);
						// The key uses the target's actual name, so it matches the key the
						// listener builds from player.getName().
						config.set("Players."
								+ player1.getName() + ".prefix", prefix);
						saveConf();
						player.sendMessage(ChatColor.DARK_RED + "[DarkPrefixer] " + ChatColor.DARK_GRAY + "The Player " + ChatColor.RED + player1.getName() + ChatColor.DARK_GRAY + " has now the Prefix '" + ChatColor.RED + args[1] + ChatColor.DARK_GRAY + "'."); 
						player1.sendMessage(ChatColor.DARK_RED + "[DarkPrefixer] " + ChatColor.RED + player.getName() + ChatColor.DARK_GRAY + " changed your Prefix.");
					}
					// Reached whether or not the target was online, so only permitted two-argument
					// calls end here.
					return true;
				}
			}
		}
		/** /Prefix Command **/
		return false;
	}
	/** /Commands **/
}
