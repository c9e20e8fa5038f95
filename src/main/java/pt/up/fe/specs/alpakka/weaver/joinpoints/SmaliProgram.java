package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AProgram;

/**
 * The program join point, over the statements of every parsed file.
 */
public class SmaliProgram extends AProgram {
	private final SmaliNode node;

	public SmaliProgram(SmaliNode node) {
		// The node is the parsed root, with every statement of every file as a child.
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
