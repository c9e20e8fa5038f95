package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

/**
 * Statement join point: one line of smali code.
 */
public abstract class AStatement extends AJoinPoint {
	public abstract ALineDirective getLineImpl();
	public abstract AStatement getNextStatementImpl();
	public abstract AStatement getPrevStatementImpl();
	public String get_class() {
		return "statement";
	}
	/**
	 * True for "statement", else asks the super type.
	 */
	public boolean instanceOf(String joinpointClass) {
		return "statement".equals(joinpointClass) || super.instanceOf(joinpointClass);
	}
}
