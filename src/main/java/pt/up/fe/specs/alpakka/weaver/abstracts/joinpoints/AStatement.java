package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

import java.util.List;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.SmaliWeaver;

/**
 * Statement join point: one line of smali code.
 */
public abstract class AStatement extends AJoinPoint {
	/**
	 * The nearest .line directive before this statement and not before its .method line, or null.
	 */
	public ALineDirective getLineImpl() {
		// Stops at the .method line so a .line of an earlier method is never taken; reaching the
		// first statement gives null.
		AStatement statement = getPrevStatementImpl();
		while (statement != null && !(statement instanceof ALineDirective)
				&& !".method".equals(statement.getNode().getText())) {
			statement = statement.getPrevStatementImpl();
		}
		return statement instanceof ALineDirective line ? line : null;
	}
	public AStatement getNextStatementImpl() {
		return getStatement(1);
	}
	public AStatement getPrevStatementImpl() {
		return getStatement(-1);
	}
	public String get_class() {
		return "statement";
	}
	/**
	 * True for "statement", else asks the super type.
	 */
	public boolean instanceOf(String joinpointClass) {
		return "statement".equals(joinpointClass) || super.instanceOf(joinpointClass);
	}

	/**
	 * The statement at offset from this one in the program, or null past either end.
	 */
	private AStatement getStatement(int offset) {
		// The statement must be attached: a detached one has no parent and this throws
		// NullPointerException.
		List<SmaliNode> statements = getNode().getParent().getChildren();
		// At index 0 with offset -1 this is -1, so the check below gives null.
		int index = statements.indexOf(getNode()) + offset;
		return index >= 0 && index < statements.size() ? (AStatement) SmaliWeaver.joinPoint(statements.get(index)) : null;
	}
}
