package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

/**
 * Expression join point of a number literal.
 */
public abstract class APrimitiveLiteral extends AExpression {
	public String get_class() {
		return "primitiveLiteral";
	}
	/**
	 * True for "primitiveLiteral", else asks the super type.
	 */
	public boolean instanceOf(String joinpointClass) {
		// Also an "expression", so searches for expressions return literals too.
		return "primitiveLiteral".equals(joinpointClass) || super.instanceOf(joinpointClass);
	}
}
