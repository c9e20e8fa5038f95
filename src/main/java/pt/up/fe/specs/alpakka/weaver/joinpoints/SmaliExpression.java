/*
 * Wraps one node as a plain expression join point, the default that SmaliWeaver picks for any
 * unmatched node kind.
 */
package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AExpression;

/**
 * An expression join point, over one operand.
 */
public class SmaliExpression extends AExpression {
	private final SmaliNode node;

	public SmaliExpression(SmaliNode node) {
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
