package me.BrilaTro.DarkPrefixer;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DarkPrefixerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Starts the stand-in server on the temporary plugins folder and types the console lines.
	private void start(String... lines) throws Exception {
		Server server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		for (String line : lines)
			server.console(line);
	}

	private File file(String name) {
		return new File(folder.getRoot(), "DarkPrefixer/" + name);
	}

	private String read(String name, String path) {
		return YamlConfiguration.loadConfiguration(file(name)).getString(path);
	}

	@Test
	public void enableCreatesPlayersFileAndKeepsChatFormat() throws Exception {
		start();
		assertTrue(file("players.yml").exists());
		assertEquals("{Prefix} {Name} {Message}", read("config.yml", "chat.format"));
		Files.writeString(file("config.yml").toPath(), "chat:\n  format: '{Name}: {Message}'\n");
		start();
		assertEquals("{Name}: {Message}", read("config.yml", "chat.format"));
	}
}
