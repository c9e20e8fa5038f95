package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.lara.interpreter.weaver.interf.JoinPoint;

import pt.up.fe.specs.alpakka.ast.SmaliNode;
import pt.up.fe.specs.alpakka.ast.SmaliParser;
import pt.up.fe.specs.alpakka.weaver.SmaliWeaver;

/**
 * Base of every smali join point: the attributes and actions that all of them share, read from
 * and done on the node that the join point stands for.
 */
public abstract class AJoinPoint extends JoinPoint {
	public abstract SmaliNode getNode();

	public String getAstImpl() {
		return getNode().getAst();
	}
	public AJoinPoint[] getChildrenArrayImpl() {
		// "joinpoint" matches every join point, so no child is filtered out.
		return select(getNode().getChildren().stream(), "joinpoint");
	}
	public String getCodeImpl() {
		return getNode().getCode();
	}
	public AJoinPoint[] getDescendantsArrayImpl() {
		return select(getNode().getDescendants(), "joinpoint");
	}
	/**
	 * The nearest node upwards whose join point is of the type, or null.
	 */
	public AJoinPoint getAncestorImpl(String type) {
		// Starts at the parent, so this node itself is never returned.
		for (SmaliNode node = getNode().getParent(); node != null; node = node.getParent()) {
			AJoinPoint ancestor = SmaliWeaver.joinPoint(node);
			// Matched with instanceOf, so "expression" also stops at a register list or range.
			if (ancestor.instanceOf(type)) {
				return ancestor;
			}
		}
		return null;
	}
	/**
	 * Null past the last child.
	 */
	public AJoinPoint getChildImpl(int index) {
		List<SmaliNode> children = getNode().getChildren();
		// A negative index throws IndexOutOfBoundsException instead of giving null.
		return index < children.size() ? SmaliWeaver.joinPoint(children.get(index)) : null;
	}
	public AJoinPoint[] getDescendantsArrayImpl(String type) {
		return select(getNode().getDescendants(), type);
	}
	public AJoinPoint[] getDescendantsAndSelfArrayImpl(String type) {
		// This node first, then its descendants in pre-order.
		return select(Stream.concat(Stream.of(getNode()), getNode().getDescendants()), type);
	}
	public String getIdImpl() {
		return String.valueOf(getNode().getId());
	}
	public AJoinPoint getParentImpl() {
		return SmaliWeaver.joinPoint(getNode().getParent());
	}
	/**
	 * The program at the top of this node's tree, or null when the node is not in one.
	 */
	public AProgram getRootImpl() {
		SmaliNode top = getNode();
		while (top.getParent() != null) {
			top = top.getParent();
		}
		// A detached subtree tops out at a node that is not a program, so this gives null.
		return SmaliWeaver.joinPoint(top) instanceof AProgram program ? program : null;
	}
	public AJoinPoint detachImpl() {
		getNode().detach();
		// A new join point over the same node, which now has no parent.
		return SmaliWeaver.joinPoint(getNode());
	}
	public AJoinPoint[] insertImpl(String position, String code) {
		// Only "after" puts the code after this node; any other position puts it before, and only
		// "replace" then removes this node.
		return put(position, parse(code));
	}
	public AJoinPoint[] insertImpl(String position, JoinPoint code) {
		return put(position, ((AJoinPoint) code).getNode());
	}
	public AJoinPoint insertAfterImpl(AJoinPoint node) {
		// The given node is moved from its old place, not copied.
		return put("after", node.getNode())[0];
	}
	public AJoinPoint insertAfterImpl(String code) {
		return put("after", parse(code))[0];
	}
	public AJoinPoint insertBeforeImpl(AJoinPoint node) {
		return put("before", node.getNode())[0];
	}
	public AJoinPoint insertBeforeImpl(String node) {
		return put("before", parse(node))[0];
	}
	public AJoinPoint replaceWithImpl(AJoinPoint node) {
		return put("replace", node.getNode())[0];
	}
	public AJoinPoint replaceWithImpl(String node) {
		return put("replace", parse(node))[0];
	}
	public AJoinPoint replaceWithImpl(AJoinPoint[] node) {
		return put("replace", Arrays.stream(node).map(AJoinPoint::getNode).toArray(SmaliNode[]::new))[0];
	}
	public AJoinPoint replaceWithStringsImpl(String[] node) {
		return put("replace", Arrays.stream(node).map(this::parse).toArray(SmaliNode[]::new))[0];
	}

	/**
	 * Puts the nodes before or after this node, or in its place for "replace", and returns their
	 * join points.
	 */
	private AJoinPoint[] put(String position, SmaliNode... nodes) {
		List<SmaliNode> added = List.of(nodes);
		// Inserting while this node is still in place gives the anchor index; for "replace" the
		// nodes go in before it and it is removed after, so they take its place.
		getNode().insert("after".equals(position), added);
		if ("replace".equals(position)) {
			getNode().detach();
		}
		return select(added.stream(), "joinpoint");
	}

	/**
	 * Code becomes a statement where this is a statement, else an operand.
	 */
	private SmaliNode parse(String code) {
		// The kind follows this join point, not the code: beside an operand, "nop" becomes an
		// expression.
		return instanceOf("statement") ? SmaliParser.parseStatement(code) : SmaliParser.parseOperand(code);
	}

	private static AJoinPoint[] select(Stream<SmaliNode> nodes, String type) {
		// joinPoint never gives null for a node, so the filter sees every node.
		return nodes.map(SmaliWeaver::joinPoint).filter(joinPoint -> joinPoint.instanceOf(type))
				.toArray(AJoinPoint[]::new);
	}
}
