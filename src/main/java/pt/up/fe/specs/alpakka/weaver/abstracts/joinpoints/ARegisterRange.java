/*
 * Gives an existing expression join point the "registerRange" kind. Every tree navigation and edit
 * method forwards to the wrapped AExpression and returns its result unchanged; only get_class and
 * instanceOf answer for the new kind, deferring other kind names to the wrapped object. The nested
 * enum holds the attribute strings for this kind and resolves lookups by name.
 */
package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.lara.interpreter.weaver.interf.JoinPoint;

public abstract class ARegisterRange extends AExpression{
	/**
	 * Wrapped join point that all delegating methods and getSuper use.
	 */
	protected AExpression aExpression;
	
	/**
	 * The reference is stored without a null check; with null, forwarded calls throw
	 * NullPointerException and getSuper throws too, because Optional.of rejects null.
	 */
	public ARegisterRange(AExpression aExpression) {
		this.aExpression = aExpression;
	}
				/**
				 * Every override through replaceWithStringsImpl is a one-line forward to
				 * aExpression, so navigation results come from the wrapped node and detach, insert
				 * or replace changes that node rather than any state held here.
				 */
				@Override
	public String getAstImpl() {
		return this.aExpression.getAstImpl();
	}
	@Override
	public AJoinPoint[] getChildrenArrayImpl() {
		return this.aExpression.getChildrenArrayImpl();
	}
	@Override
	public String getCodeImpl() {
		return this.aExpression.getCodeImpl();
	}
	@Override
	public AJoinPoint[] getDescendantsArrayImpl() {
		return this.aExpression.getDescendantsArrayImpl();
	}
	@Override
	public AJoinPoint getAncestorImpl(String type) {
		return this.aExpression.getAncestorImpl(type);
	}
	@Override
	public AJoinPoint getChildImpl(int index) {
		return this.aExpression.getChildImpl(index);
	}
	@Override
	public AJoinPoint[] getDescendantsArrayImpl(String type) {
		return this.aExpression.getDescendantsArrayImpl(type);
	}
	@Override
	public AJoinPoint[] getDescendantsAndSelfArrayImpl(String type) {
		return this.aExpression.getDescendantsAndSelfArrayImpl(type);
	}
	@Override
	public String getIdImpl() {
		return this.aExpression.getIdImpl();
	}
	@Override
	public AJoinPoint getParentImpl() {
		return this.aExpression.getParentImpl();
	}
	@Override
	public AProgram getRootImpl() {
		return this.aExpression.getRootImpl();
	}
	@Override
	public AJoinPoint detachImpl() {
		return this.aExpression.detachImpl();
	}
	@Override
	public AJoinPoint[] insertImpl(String position, String code) {
		return this.aExpression.insertImpl(position, code);
	}
	@Override
	public AJoinPoint[] insertImpl(String position, JoinPoint code) {
		return this.aExpression.insertImpl(position, code);
	}
	@Override
	public AJoinPoint insertAfterImpl(AJoinPoint node) {
		return this.aExpression.insertAfterImpl(node);
	}
	@Override
	public AJoinPoint insertAfterImpl(String code) {
		return this.aExpression.insertAfterImpl(code);
	}
	@Override
	public AJoinPoint insertBeforeImpl(AJoinPoint node) {
		return this.aExpression.insertBeforeImpl(node);
	}
	@Override
	public AJoinPoint insertBeforeImpl(String node) {
		return this.aExpression.insertBeforeImpl(node);
	}
	@Override
	public AJoinPoint replaceWithImpl(AJoinPoint node) {
		return this.aExpression.replaceWithImpl(node);
	}
	@Override
	public AJoinPoint replaceWithImpl(String node) {
		return this.aExpression.replaceWithImpl(node);
	}
	@Override
	public AJoinPoint replaceWithImpl(AJoinPoint[] node) {
		return this.aExpression.replaceWithImpl(node);
	}
	@Override
	public AJoinPoint replaceWithStringsImpl(String[] node) {
		return this.aExpression.replaceWithStringsImpl(node);
	}
	public Optional<? extends AExpression> getSuper() {
		return Optional.of(aExpression);
    }
	public final String get_class() {
		return "registerRange";
	}
	/**
	 * The string "registerRange" is matched here; everything else is delegated to
	 * aExpression.instanceOf, so whether a broader kind matches is decided by the wrapped object.
	 */
	public final boolean instanceOf(String joinpointClass) {
	        if (this.get_class().equals(joinpointClass)) {
	            return true;
	        }
	        // Check super
	        return this.aExpression.instanceOf(joinpointClass);
	}
		/**
		 * Each constant stores the exact attribute string a lookup must use.
		 */
		protected static enum RegisterRangeAttributes {
			AST("ast"),
			CHILDREN("children"),
			CODE("code"),
			DESCENDANTS("descendants"),
			GETANCESTOR("getAncestor"),
			GETCHILD("getChild"),
			GETDESCENDANTS("getDescendants"),
			GETDESCENDANTSANDSELF("getDescendantsAndSelf"),
			ID("id"),
			PARENT("parent"),
			ROOT("root");
	        private String name;
		    RegisterRangeAttributes(String name) {
		    	this.name = name;
		    }
		    /**
		     * Linear, case-sensitive search over the stored strings: "descendants" returns
		     * DESCENDANTS, "Descendants" returns empty, and null returns empty rather than
		     * throwing.
		     */
		    public static Optional<RegisterRangeAttributes> fromString(String name) {
				return Arrays.asList(RegisterRangeAttributes.values()).stream().filter(attr -> attr.name.equals(name))
						.findAny();
			}
			/**
			 * Reports Enum.name() identifiers, e.g. CHILDREN and ROOT, in declaration order.
			 */
			public static List<String> getNames() {
		    	return Arrays.asList(RegisterRangeAttributes.values()).stream().map(RegisterRangeAttributes::name)
						.collect(Collectors.toList());
		    }
			public static boolean contains(String name) {
				return fromString(name).isPresent();
			 }
		}
}
