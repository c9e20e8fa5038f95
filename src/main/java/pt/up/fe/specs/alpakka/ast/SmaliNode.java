package pt.up.fe.specs.alpakka.ast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * One node of the smali code tree: a program, a statement or an operand. The kind is the name of
 * the join point class that stands for it.
 */
public class SmaliNode {
	/**
	 * Shared by every node, so ids are unique across all trees made in one run and rise in
	 * creation order.
	 */
	private static int nextId;

	private final String kind;
	private final String text;
	/**
	 * Fixed at creation, so new join points over the same node report the same id.
	 */
	private final int id = nextId++;
	private final List<SmaliNode> children = new ArrayList<>();
	private SmaliNode parent;

	/**
	 * The text is null for nodes that are made of their children alone.
	 */
	public SmaliNode(String kind, String text) {
		this.kind = kind;
		this.text = text;
	}

	public String getKind() {
		return kind;
	}

	public String getText() {
		return text;
	}

	public int getId() {
		return id;
	}

	public SmaliNode getParent() {
		return parent;
	}

	public List<SmaliNode> getChildren() {
		// The live list, not a copy: changing it changes the tree.
		return children;
	}

	/**
	 * All nodes below this one, in document order.
	 */
	public Stream<SmaliNode> getDescendants() {
		// Pre-order: each child comes before its own descendants, then its next sibling.
		return children.stream().flatMap(child -> Stream.concat(Stream.of(child), child.getDescendants()));
	}

	/**
	 * Puts the nodes beside this one in its parent, before or after it, in order, taking each out
	 * of its old parent first.
	 */
	public void insert(boolean after, List<SmaliNode> nodes) {
		// Detached first, so a node already beside this one leaves before the index below is
		// taken. This node must have a parent.
		nodes.forEach(SmaliNode::detach);
		parent.children.addAll(parent.children.indexOf(this) + (after ? 1 : 0), nodes);
		nodes.forEach(node -> node.parent = parent);
	}

	public void add(SmaliNode child) {
		children.add(child);
		child.parent = this;
	}

	public void detach() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	/**
	 * The smali text of this node: a program one statement a line, a statement its word and its
	 * operands, a register list or range in braces, any other node its text.
	 */
	public String getCode() {
		return switch (kind) {
		case "program" -> join("\n");
		case "registerList" -> "{" + join(", ") + "}";
		case "registerRange" -> "{" + join(" .. ") + "}";
		// Spacing is rebuilt, not kept: "  .registers   3" prints as ".registers 3".
		default -> children.isEmpty() ? text : text + " " + join(", ");
		};
	}

	/**
	 * One line a node, its kind and text, indented two spaces per depth.
	 */
	public String getAst() {
		return getAst("");
	}

	private String getAst(String indent) {
		String line = indent + kind + (text == null ? "" : " " + text);
		return Stream.concat(Stream.of(line), children.stream().map(child -> child.getAst(indent + "  ")))
				.collect(Collectors.joining("\n"));
	}

	private String join(String separator) {
		return children.stream().map(SmaliNode::getCode).collect(Collectors.joining(separator));
	}
}
