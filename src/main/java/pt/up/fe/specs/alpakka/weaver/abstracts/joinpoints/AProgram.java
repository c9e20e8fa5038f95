package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

/**
 * Program join point: the statements of every parsed file, in order.
 */
public abstract class AProgram extends AJoinPoint {
	public String get_class() {
		return "program";
	}
	/**
	 * True for "program", else asks the super type.
	 */
	public boolean instanceOf(String joinpointClass) {
		// Not a "statement", so getAncestorImpl("statement") passes over the program.
		return "program".equals(joinpointClass) || super.instanceOf(joinpointClass);
	}
}
