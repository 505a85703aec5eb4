package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's plug-in manager: hands each event to the @EventHandler methods that take it, and knows which plug-ins run.
public class PluginManager {
	private final List<String> enabled;
	private final List<Consumer<Object>> handlers = new ArrayList<>();

	public PluginManager(String... enabled) {
		this.enabled = Arrays.asList(enabled);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							// A handler's exception is printed and the others still run.
							e.printStackTrace();
						}
					}
				});
			}
		}
	}

	/**
	 * Returns the event, unlike Bukkit's void callEvent.
	 */
	public <E> E callEvent(E event) {
		handlers.forEach(handler -> handler.accept(event));
		return event;
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}
}
