package me.BrilaTro.DarkPrefixer;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DarkPrefixerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Starts the stand-in server in the folder and types the lines.
	void start(String... lines) throws Exception {
		// Set before the server is built so that anything printed while enabling is captured too.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server server = new Server(folder.getRoot());
		for (String line : lines)
			server.console(line);
	}

	File file(String name) {
		return new File(folder.getRoot(), "DarkPrefixer/" + name);
	}

	String read(String name, String path) {
		return YamlConfiguration.loadConfiguration(file(name)).getString(path);
	}

	@Test
	public void enableCreatesPlayersFileAndKeepsChatFormat() throws Exception {
		start();
		assertTrue(file("players.yml").exists());
		assertEquals("{Prefix} {Name} {Message}", read("config.yml", "chat.format"));
		// Overwriting config.yml and then restarting checks that enabling keeps an existing
		// chat.format rather than writing the default back.
		Files.writeString(file("config.yml").toPath(), "chat:\n  format: '{Name}: {Message}'\n");
		start();
		assertEquals("{Name}: {Message}", read("config.yml", "chat.format"));
	}

	@Test
	public void joinFillsOneMissingKeyPerEvent() throws Exception {
		start("join Steve", "join Steve", "join Alex");
		// Steve, after two joins, has a prefix holding an empty string, while Alex, after one
		// join, has only a nickname.
		assertEquals("", read("players.yml", "Players.Steve.prefix"));
		assertEquals("Alex", read("players.yml", "Players.Alex.nickname"));
		assertNull(read("players.yml", "Players.Alex.prefix"));
	}

	@Test
	public void chatFormatsPrefixNameAndLiteralMessage() throws Exception {
		start("join Steve", "join Steve", "Steve hello &a50% {Name}");
		// The prefix is empty, so the line opens with a space; &a turns into §a, while % and
		// {Name} in the message come out literally.
		assertEquals(" Steve §rhello §a50% {Name}\n", out.toString("UTF-8"));
	}

	@Test
	public void prefixCommandStoresColouredPrefixOfMatchedPlayer() throws Exception {
		start("join Steve", "join Alex", "op Steve", "Steve /prefix Al &c[VIP%]", "Alex hi");
		assertEquals("§c[VIP%]", read("players.yml", "Players.Alex.prefix"));
		// The % in the prefix must survive, because the chat format is later passed through
		// String.format.
		assertTrue(out.toString("UTF-8").endsWith("\n§c[VIP%] Alex §rhi\n"));
	}

	@Test
	public void prefixCommandRefusesConsoleNoArgumentsNoPermissionAndOfflinePlayer() throws Exception {
		start("/prefix Steve VIP", "join Steve", "Steve /prefix", "join Alex", "Steve /prefix Alex VIP", "op Steve", "Steve /prefix Zed x");
		assertNull(read("players.yml", "Players.Alex.prefix"));
		// The console gets the players-only error, and the bare /prefix gets the error plus the
		// plugin.yml usage shown when onCommand returns false. The attempt before op prints
		// nothing, and Zed matches no joined player.
		assertEquals("§4[DarkPrefixer] §8Only Players can do this.\nto Steve: §4[DarkPrefixer] §8Error: /prefix <player> <prefix>\n"
				+ "to Steve: /prefix <player> <prefix>\nto Steve: §4[DarkPrefixer] §8That player is not online!\n", out.toString("UTF-8"));
	}
}
