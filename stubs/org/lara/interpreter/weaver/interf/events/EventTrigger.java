package org.lara.interpreter.weaver.interf.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.lara.interpreter.weaver.interf.JoinPoint;

/**
 * Stand-in of the host's weaver interface: hands each attribute event to the listeners, in the
 * order they were added.
 */
public class EventTrigger {
	/**
	 * Told of each attribute read; result is empty at BEGIN and when the attribute is null.
	 */
	public interface Listener {
		void attribute(Stage stage, JoinPoint joinPoint, String attribute, Optional<?> result);
	}

	private final List<Listener> listeners = new ArrayList<>();

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	public boolean hasListeners() {
		return !listeners.isEmpty();
	}

	public void triggerAttribute(Stage stage, JoinPoint joinPoint, String attribute, Optional<?> result) {
		for (Listener listener : listeners) {
			listener.attribute(stage, joinPoint, attribute, result);
		}
	}
}
