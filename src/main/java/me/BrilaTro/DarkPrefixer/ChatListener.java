/*
 * Keeps per-player chat data in the plugin's players.yml config and uses it to build each chat
 * line. Both handlers lock the plugin instance, which is the same monitor as the plugin's
 * synchronized onCommand, because chat events arrive off the main thread. Each event fills in at
 * most one missing entry, the nickname first and then an empty prefix. So a player's chat is only
 * reformatted once both entries exist.
 */
package me.BrilaTro.DarkPrefixer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChatListener implements Listener {
	public DarkPrefixer plugin;
	public ChatListener(DarkPrefixer instance) {
		plugin = instance;
	}
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerJoin(PlayerJoinEvent event) {
		// The join handler only seeds entries. A brand-new player gets just the nickname here, and
		// the empty prefix is added on their next join or chat.
		synchronized (plugin) {
			Player player = event.getPlayer();
			if (!plugin.config.contains("Players." + player.getName() + ".nickname")) {
				plugin.config.set("Players." + player.getName() + ".nickname", player.getDisplayName());
				plugin.saveConf();
			} else if (!plugin.config.contains("Players." + player.getName() + ".prefix")) {
				plugin.config.set("Players." + player.getName() + ".prefix", "");
				plugin.saveConf();
			}
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR) 
	public void onNickChat(AsyncPlayerChatEvent event) {
		synchronized (plugin) {
			Player player = event.getPlayer();
			if (!plugin.config.contains("Players." + player.getName() + ".nickname")) {
				plugin.config.set("Players." + player.getName() + ".nickname", player.getDisplayName());
				plugin.saveConf();
			} else if (!plugin.config.contains("Players." + player.getName() + ".prefix")) {
				plugin.config.set("Players." + player.getName() + ".prefix", "");
				plugin.saveConf();
			} else {
				// The template is read from the main config.yml, not players.yml. Its default is
				// set in saveConf.
				String format = plugin.getConfig().getString("chat.format");
				String nickname = plugin.config.getString("Players." + player.getName() + ".nickname");
				String prefix = plugin.config.getString("Players." + player.getName() + ".prefix");
				// Doubling '%' keeps nickname and prefix text literal once Bukkit treats the
				// result as a format string.
				format = format.replace("{Name}", nickname.replace("%", "%%"));
				format = format.replace("{Prefix}", prefix.replace("%", "%%"));
				String message = ChatColor.translateAlternateColorCodes('&', event.getMessage());
				// The message becomes part of the format string, so '%' must be escaped
				message = message.replace("%", "%%");
				// Example: with the default template, prefix "[VIP]", nickname "Steve" and message
				// "50%", the format becomes "[VIP] Steve " + reset + "50%%", which displays "50%".
				// The reset stops the prefix's colours from running into the message.
				format = format.replace("{Message}", ChatColor.RESET + message);
				event.setFormat(format);
			
			}
		}
	}
	
}
