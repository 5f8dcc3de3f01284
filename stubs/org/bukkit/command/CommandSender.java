// Stand-in for a command's sender: as itself, the stand-in server's console.
package org.bukkit.command;

import org.bukkit.Server;

public class CommandSender {
	protected Server server;

	public CommandSender(Server server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		server.out.println(message);
	}
}
