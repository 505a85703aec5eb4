package org.bukkit;

import java.util.regex.Pattern;

// Stand-in for Bukkit's chat colours: the alternate character before a colour or format code becomes the section sign.
public final class ChatColor {
	public static String translateAlternateColorCodes(char alternate, String text) {
		// Keeps the code's case; Bukkit lowercases it.
		return text.replaceAll(Pattern.quote(String.valueOf(alternate)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
