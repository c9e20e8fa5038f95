package org.lara.interpreter.exception;

/**
 * Stand-in of the host's weaver interface: a failure while reading an attribute of a join point.
 */
public class AttributeException extends RuntimeException {
	public AttributeException(String joinPoint, String attribute, Throwable cause) {
		super("Exception in attribute '" + attribute + "' of join point '" + joinPoint + "'", cause);
	}
}
