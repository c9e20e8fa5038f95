package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.ARegisterRange;

/**
 * The join point of a register range such as {v0 .. v2}.
 */
public class SmaliRegisterRange extends ARegisterRange {
	private final SmaliNode node;

	public SmaliRegisterRange(SmaliNode node) {
		// As for a list, the super expression shares this node, so both see every edit.
		super(new SmaliExpression(node));
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
