package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.ARegisterReference;

/**
 * The join point of one register such as v0 or p1.
 */
public class SmaliRegisterReference extends ARegisterReference {
	private final SmaliNode node;

	public SmaliRegisterReference(SmaliNode node) {
		// Its super is an expression over this same node, so type checks and edits through either
		// agree.
		super(new SmaliExpression(node));
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
