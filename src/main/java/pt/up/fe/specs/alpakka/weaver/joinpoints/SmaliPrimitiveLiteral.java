/*
 * The join point made for primitiveLiteral nodes, which SmaliRegistersDirective.getValueImpl
 * returns as the directive's value.
 */
package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.APrimitiveLiteral;

/**
 * The join point of a number literal.
 */
public class SmaliPrimitiveLiteral extends APrimitiveLiteral {
	private final SmaliNode node;

	public SmaliPrimitiveLiteral(SmaliNode node) {
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}
}
