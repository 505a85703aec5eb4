package org.bukkit.command;

// Stand-in for a plug-in's command: its name and usage line from plugin.yml, and the executor the plug-in sets.
public class Command {
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Runs the executor; when it returns false the sender gets the usage line, as a server does. */
	public void execute(CommandSender sender, String label, String[] args) {
		// Throws without an executor, unlike Bukkit's fallback.
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}
