package org.bukkit;

// Stand-in for Bukkit's sounds: the two the plug-in plays.
public enum Sound {
	LEVEL_UP, ANVIL_USE
}
