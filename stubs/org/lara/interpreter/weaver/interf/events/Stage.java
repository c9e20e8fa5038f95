package org.lara.interpreter.weaver.interf.events;

/**
 * Stand-in of the host's weaver interface: when an event fires, before or after its action.
 */
public enum Stage {
	BEGIN,
	END
}
