package pt.up.fe.specs.alpakka.weaver.joinpoints;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.APrimitiveLiteral;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.ARegistersDirective;

/**
 * The join point of a .registers or .locals directive.
 */
public class SmaliRegistersDirective extends ARegistersDirective {
	private final SmaliNode node;

	public SmaliRegistersDirective(SmaliNode node) {
		// The super is a statement over the same node, so the directive answers as a "statement".
		super(new SmaliStatement(node));
		this.node = node;
	}

	@Override
	public SmaliNode getNode() {
		return node;
	}

	/**
	 * The directive word without its dot: "registers" or "locals".
	 */
	@Override
	public String getTypeImpl() {
		// Drops the leading dot: ".locals" gives "locals".
		return node.getText().substring(1);
	}

	/**
	 * The literal operand, or null when there is none.
	 */
	@Override
	public APrimitiveLiteral getValueImpl() {
		// Only the first operand counts, and only as a literal; ".locals" with no operand gives
		// null.
		return getChildImpl(0) instanceof APrimitiveLiteral literal ? literal : null;
	}
}
