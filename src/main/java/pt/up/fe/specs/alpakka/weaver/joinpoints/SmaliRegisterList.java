package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.ARegisterList;

/**
 * The join point of a register list such as {v0, v1}.
 */
public class SmaliRegisterList extends ARegisterList {
	private final SmaliNode node;

	public SmaliRegisterList(SmaliNode node) {
		// The super join point wraps the same node, so it answers as an "expression" over the same
		// tree.
		super(new SmaliExpression(node));
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
