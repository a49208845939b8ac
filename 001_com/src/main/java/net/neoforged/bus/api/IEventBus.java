package net.neoforged.bus.api;

import java.util.function.Consumer;

/**
 * Minimal NeoForge compatibility stub of the event bus interface.
 */
public interface IEventBus {
	/**
	 * Does nothing: listeners passed here are never stored or called.
	 */
	default <T> void addListener(Consumer<T> listener) {
	}
}
