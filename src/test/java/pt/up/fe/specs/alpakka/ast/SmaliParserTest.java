/*
 * Checks that parseStatement sorts each operand of one line into its kind, including quoted commas
 * and braces, and that getCode prints the trimmed line back unchanged.
 */
package pt.up.fe.specs.alpakka.ast;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The operand rules that the register join points rest on.
 */
class SmaliParserTest {
	@Test
	void operandKinds() {
		String code = "op {v0 .. v2}, {p0, v1}, {}, v3, -0x1fL, 12, \"a, {b\", v1x, LA;->f(II)V";
		SmaliNode statement = SmaliParser.parseStatement("  " + code + "  ");
		List<SmaliNode> operands = statement.getChildren();
		assertEquals(List.of("registerRange", "registerList", "registerList", "registerReference", "primitiveLiteral",
				"primitiveLiteral", "expression", "expression", "expression"),
				operands.stream().map(SmaliNode::getKind).toList());
		// The range keeps its two ends, {p0, v1} keeps its two registers, and {} has none.
		assertEquals(List.of(2, 2, 0), operands.subList(0, 3).stream().map(node -> node.getChildren().size()).toList());
		assertEquals("registerReference", operands.get(1).getChildren().get(1).getKind());
		assertEquals(code, statement.getCode());
	}
}
