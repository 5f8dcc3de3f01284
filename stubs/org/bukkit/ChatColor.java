// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), DARK_GRAY('8'), RED('c'), RESET('r');

	char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == alt && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0)
				chars[i] = '§';
		}
		return new String(chars);
	}
}
