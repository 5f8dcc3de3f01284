// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	DARK_RED, DARK_GRAY, RED, RESET;

	// '§' and the colour's code: 4, 8, c or r
	@Override
	public String toString() {
		return "§" + "48cr".charAt(ordinal());
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(alt + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
