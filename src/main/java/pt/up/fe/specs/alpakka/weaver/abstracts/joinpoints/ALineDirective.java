package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

/**
 * Statement join point of a .line directive.
 */
public abstract class ALineDirective extends AStatement {
	public String get_class() {
		return "lineDirective";
	}
	/**
	 * True for "lineDirective", else asks the super type.
	 */
	public boolean instanceOf(String joinpointClass) {
		// Through AStatement this is also a "statement", so statement searches include .line
		// directives.
		return "lineDirective".equals(joinpointClass) || super.instanceOf(joinpointClass);
	}
}
