package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

/**
 * Expression join point: one operand of a statement.
 */
public abstract class AExpression extends AJoinPoint {
	public String get_class() {
		return "expression";
	}
	/**
	 * True for "expression", else asks the super type.
	 */
	public boolean instanceOf(String joinpointClass) {
		// Passing to super makes every expression also a "joinpoint".
		return "expression".equals(joinpointClass) || super.instanceOf(joinpointClass);
	}
}
