/*
 * Builds the node tree that SmaliWeaver wraps. Each kept line becomes a statement under one
 * program node, with its kind set by its first word and one child per operand, and register braces
 * hold one child per register.
 */
package pt.up.fe.specs.alpakka.ast;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns smali text into a tree: one statement a line, its first word followed by its operands.
 */
public class SmaliParser {
	/**
	 * One program node over the lines, skipping blank lines and comments.
	 */
	public static SmaliNode parse(List<String> lines) {
		SmaliNode program = new SmaliNode("program", null);
		for (String line : lines) {
			if (!line.isBlank() && !line.trim().startsWith("#")) {
				program.add(parseStatement(line));
			}
		}
		return program;
	}

	public static SmaliNode parseStatement(String code) {
		// The split limit of 2 keeps the rest of the line whole, so "move v1, v0" gives "move" and
		// "v1, v0".
		String[] words = code.trim().split("\\s+", 2);
		String kind = switch (words[0]) {
		case ".registers", ".locals" -> "registersDirective";
		case ".line" -> "lineDirective";
		default -> "statement";
		};
		// The word stays as the node text, so a directive keeps its dot for getTypeImpl to strip.
		SmaliNode statement = new SmaliNode(kind, words[0]);
		if (words.length > 1) {
			splitOperands(words[1]).forEach(operand -> statement.add(parseOperand(operand)));
		}
		return statement;
	}

	public static SmaliNode parseOperand(String code) {
		String text = code.trim();
		if (text.startsWith("{")) {
			String registers = text.substring(1, text.length() - 1).trim();
			// "v0 .. v2" splits into two ends and becomes a range, while "p0, v1" stays one piece
			// and becomes a list split at commas; empty braces give no children.
			String[] range = registers.split("\\s*\\.\\.\\s*");
			SmaliNode node = new SmaliNode(range.length == 2 ? "registerRange" : "registerList", null);
			String[] parts = range.length == 2 ? range : registers.isEmpty() ? new String[0] : registers.split(",");
			for (String register : parts) {
				node.add(parseOperand(register));
			}
			return node;
		}
		if (text.matches("[vp]\\d+")) {
			return new SmaliNode("registerReference", text);
		}
		// This accepts an optional minus, hex or decimal digits and one trailing letter, as in
		// -0x1fL.
		if (text.matches("-?(0x[0-9a-fA-F]+|\\d+)[a-zA-Z]?")) {
			return new SmaliNode("primitiveLiteral", text);
		}
		return new SmaliNode("expression", text);
	}

	/**
	 * Splits at the commas that are outside braces, parentheses and double quotes.
	 */
	private static List<String> splitOperands(String operands) {
		List<String> parts = new ArrayList<>();
		int depth = 0, start = 0;
		boolean quoted = false;
		for (int i = 0; i < operands.length(); i++) {
			char c = operands.charAt(i);
			// A comma inside quotes never splits, so "a, {b" stays one operand and its brace
			// leaves the depth unchanged.
			if (c == '"') {
				quoted = !quoted;
			} else if (!quoted && (c == '{' || c == '(')) {
				depth++;
			} else if (!quoted && (c == '}' || c == ')')) {
				depth--;
			} else if (!quoted && depth == 0 && c == ',') {
				parts.add(operands.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(operands.substring(start));
		return parts;
	}
}
