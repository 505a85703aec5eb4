package com.comphenix.protocol.wrappers;

// Stand-in for ProtocolLib's chat component: plain text.
public class WrappedChatComponent {
	private final String text;

	private WrappedChatComponent(String text) {
		this.text = text;
	}

	public static WrappedChatComponent fromText(String text) {
		return new WrappedChatComponent(text);
	}

	public String getText() {
		return text;
	}
}
