package org.lara.interpreter.weaver.interf;

import org.lara.interpreter.weaver.interf.events.EventTrigger;

/**
 * Stand-in of the host's weaver interface: the base of every join point, with the members the
 * weaver calls. All join points share one event trigger and one undefined value.
 */
public abstract class JoinPoint {
	private static final EventTrigger TRIGGER = new EventTrigger();
	private static final Object UNDEFINED = new Object() {
		@Override
		public String toString() {
			return "undefined";
		}
	};

	public abstract String get_class();

	/**
	 * Every join point is a "joinpoint"; subclasses add their own names.
	 */
	public boolean instanceOf(String type) {
		return "joinpoint".equals(type);
	}

	public EventTrigger eventTrigger() {
		return TRIGGER;
	}

	public boolean hasListeners() {
		return TRIGGER.hasListeners();
	}

	public Object getUndefinedValue() {
		return UNDEFINED;
	}
}
