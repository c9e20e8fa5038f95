package pt.up.fe.specs.alpakka.weaver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.ast.SmaliParser;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AJoinPoint;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AProgram;
import pt.up.fe.specs.alpakka.weaver.joinpoints.*;

/**
 * The start the host calls: parses the smali sources into one program and makes the join points
 * over its nodes.
 */
public class SmaliWeaver {
	/**
	 * Null until begin runs; getRootJp before that returns null.
	 */
	private SmaliNode root;

	/**
	 * Reads the files in the order given, one after another, into one program.
	 */
	public void begin(List<File> sources) throws IOException {
		List<String> lines = new ArrayList<>();
		for (File source : sources) {
			// The lines of all files are joined before parsing, so later files follow earlier ones
			// in one program.
			lines.addAll(Files.readAllLines(source.toPath()));
		}
		root = SmaliParser.parse(lines);
	}

	public AProgram getRootJp() {
		return (AProgram) joinPoint(root);
	}

	/**
	 * The join point of a node, chosen by its kind; null for null.
	 */
	public static AJoinPoint joinPoint(SmaliNode node) {
		if (node == null) {
			return null;
		}
		// A new join point on every call, so two join points of one node are different objects;
		// compare nodes or ids. Unknown kinds give an expression.
		return switch (node.getKind()) {
		case "program" -> new SmaliProgram(node);
		case "statement" -> new SmaliStatement(node);
		case "registersDirective" -> new SmaliRegistersDirective(node);
		case "lineDirective" -> new SmaliLineDirective(node);
		case "registerList" -> new SmaliRegisterList(node);
		case "registerRange" -> new SmaliRegisterRange(node);
		case "registerReference" -> new SmaliRegisterReference(node);
		case "primitiveLiteral" -> new SmaliPrimitiveLiteral(node);
		default -> new SmaliExpression(node);
		};
	}
}
