/*
 * The join point made for lineDirective nodes, which AStatement.getLineImpl looks for when walking
 * back through statements.
 */
package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.ALineDirective;

/**
 * The join point of a .line directive.
 */
public class SmaliLineDirective extends ALineDirective {
	private final SmaliNode node;

	public SmaliLineDirective(SmaliNode node) {
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
