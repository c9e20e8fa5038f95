package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AStatement;

/**
 * A statement join point, over one line of smali code.
 */
public class SmaliStatement extends AStatement {
	private final SmaliNode node;

	public SmaliStatement(SmaliNode node) {
		// Lines of the plain "statement" kind get this join point; directives get their own
		// classes.
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
