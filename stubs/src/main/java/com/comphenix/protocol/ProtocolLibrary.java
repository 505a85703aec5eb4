package com.comphenix.protocol;

// Stand-in for ProtocolLib's entry point.
public class ProtocolLibrary {
	private static final ProtocolManager MANAGER = new ProtocolManager();

	public static ProtocolManager getProtocolManager() {
		return MANAGER;
	}
}
