// Stand-in for a player on the stand-in server.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	String name;
	Server server;
	public boolean op;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	// The plugin's permission has default op in plugin.yml.
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage("to " + name + ": " + message);
	}
}
