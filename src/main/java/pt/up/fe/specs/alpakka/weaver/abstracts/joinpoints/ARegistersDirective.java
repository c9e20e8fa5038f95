/*
 * Wraps an existing statement join point as the "registersDirective" kind and adds two attributes,
 * type and value, whose values subclasses supply through getTypeImpl and getValueImpl. Each
 * attribute getter brackets the subclass call with BEGIN and END events when listeners are
 * present, replaces a null result with the undefined value, and wraps a failure in
 * AttributeException. Everything else, including the statement-level line and neighbour queries,
 * is forwarded to the wrapped AStatement. The nested enum lists the two new attribute names ahead
 * of those inherited from statements.
 */
package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.lara.interpreter.exception.AttributeException;
import org.lara.interpreter.weaver.interf.JoinPoint;
import org.lara.interpreter.weaver.interf.events.Stage;

public abstract class ARegistersDirective extends AStatement{
	/**
	 * Wrapped statement that receives every forwarded call and is returned by getSuper; a null
	 * here makes those calls throw NullPointerException.
	 */
	protected AStatement aStatement;
	
	public ARegistersDirective(AStatement aStatement) {
		this.aStatement = aStatement;
	}
				/**
				 * Subclass hook for the type attribute; it may return null, which getType turns
				 * into the undefined value.
				 */
				public abstract String getTypeImpl();
	/**
	 * Returns Object rather than String so the undefined value can be returned. Listeners see
	 * BEGIN with an empty Optional before the hook runs and END with the raw result, which is an
	 * empty Optional if the hook returned null.
	 */
	public final Object getType() {
		try {
			if (hasListeners())
				this.eventTrigger().triggerAttribute(Stage.BEGIN, this, "type", Optional.empty());
			
			String result = getTypeImpl();
			if (hasListeners())
				this.eventTrigger().triggerAttribute(Stage.END, this, "type", Optional.ofNullable(result));
			return result != null ? result : getUndefinedValue();
		} catch (Exception e) {
			// Any Exception from the hook or from a listener is rethrown as AttributeException
			// naming this kind and the "type" attribute, with the original as cause.
			throw new AttributeException(get_class(), "type",e);
		}			
	}

	public abstract APrimitiveLiteral getValueImpl();
	/**
	 * Same sequence as getType for the value attribute: BEGIN event, getValueImpl, END event with
	 * the literal, then null replaced by the undefined value; failures become AttributeException
	 * for "value".
	 */
	public final Object getValue() {
		try {
			if (hasListeners())
				this.eventTrigger().triggerAttribute(Stage.BEGIN, this, "value", Optional.empty());
			
			APrimitiveLiteral result = getValueImpl();
			if (hasListeners())
				this.eventTrigger().triggerAttribute(Stage.END, this, "value", Optional.ofNullable(result));
			return result != null ? result : getUndefinedValue();
		} catch (Exception e) {
			throw new AttributeException(get_class(), "value",e);
		}			
	}

	/**
	 * From the line query down to replaceWithStringsImpl each override returns the wrapped
	 * statement's result unchanged, so line, next and previous statement, and all tree edits act
	 * on aStatement.
	 */
	@Override
	public ALineDirective getLineImpl() {
		return this.aStatement.getLineImpl();
	}
	@Override
	public AStatement getNextStatementImpl() {
		return this.aStatement.getNextStatementImpl();
	}
	@Override
	public AStatement getPrevStatementImpl() {
		return this.aStatement.getPrevStatementImpl();
	}
	@Override
	public String getAstImpl() {
		return this.aStatement.getAstImpl();
	}
	@Override
	public AJoinPoint[] getChildrenArrayImpl() {
		return this.aStatement.getChildrenArrayImpl();
	}
	@Override
	public String getCodeImpl() {
		return this.aStatement.getCodeImpl();
	}
	@Override
	public AJoinPoint[] getDescendantsArrayImpl() {
		return this.aStatement.getDescendantsArrayImpl();
	}
	@Override
	public AJoinPoint getAncestorImpl(String type) {
		return this.aStatement.getAncestorImpl(type);
	}
	@Override
	public AJoinPoint getChildImpl(int index) {
		return this.aStatement.getChildImpl(index);
	}
	@Override
	public AJoinPoint[] getDescendantsArrayImpl(String type) {
		return this.aStatement.getDescendantsArrayImpl(type);
	}
	@Override
	public AJoinPoint[] getDescendantsAndSelfArrayImpl(String type) {
		return this.aStatement.getDescendantsAndSelfArrayImpl(type);
	}
	@Override
	public String getIdImpl() {
		return this.aStatement.getIdImpl();
	}
	@Override
	public AJoinPoint getParentImpl() {
		return this.aStatement.getParentImpl();
	}
	@Override
	public AProgram getRootImpl() {
		return this.aStatement.getRootImpl();
	}
	@Override
	public AJoinPoint detachImpl() {
		return this.aStatement.detachImpl();
	}
	@Override
	public AJoinPoint[] insertImpl(String position, String code) {
		return this.aStatement.insertImpl(position, code);
	}
	@Override
	public AJoinPoint[] insertImpl(String position, JoinPoint code) {
		return this.aStatement.insertImpl(position, code);
	}
	@Override
	public AJoinPoint insertAfterImpl(AJoinPoint node) {
		return this.aStatement.insertAfterImpl(node);
	}
	@Override
	public AJoinPoint insertAfterImpl(String code) {
		return this.aStatement.insertAfterImpl(code);
	}
	@Override
	public AJoinPoint insertBeforeImpl(AJoinPoint node) {
		return this.aStatement.insertBeforeImpl(node);
	}
	@Override
	public AJoinPoint insertBeforeImpl(String node) {
		return this.aStatement.insertBeforeImpl(node);
	}
	@Override
	public AJoinPoint replaceWithImpl(AJoinPoint node) {
		return this.aStatement.replaceWithImpl(node);
	}
	@Override
	public AJoinPoint replaceWithImpl(String node) {
		return this.aStatement.replaceWithImpl(node);
	}
	@Override
	public AJoinPoint replaceWithImpl(AJoinPoint[] node) {
		return this.aStatement.replaceWithImpl(node);
	}
	@Override
	public AJoinPoint replaceWithStringsImpl(String[] node) {
		return this.aStatement.replaceWithStringsImpl(node);
	}
	public Optional<? extends AStatement> getSuper() {
		return Optional.of(aStatement);
    }
	public final String get_class() {
		return "registersDirective";
	}
	/**
	 * Only "registersDirective" is answered here; any other kind name, for example a
	 * statement-level one, goes to aStatement.instanceOf.
	 */
	public final boolean instanceOf(String joinpointClass) {
	        if (this.get_class().equals(joinpointClass)) {
	            return true;
	        }
	        // Check super
	        return this.aStatement.instanceOf(joinpointClass);
	}
		/**
		 * Attribute names for this kind; TYPE and VALUE come first, followed by the names
		 * forwarded from the statement.
		 */
		protected static enum RegistersDirectiveAttributes {
			TYPE("type"),
			VALUE("value"),
			LINE("line"),
			NEXTSTATEMENT("nextStatement"),
			PREVSTATEMENT("prevStatement"),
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
		    RegistersDirectiveAttributes(String name) {
		    	this.name = name;
		    }
		    /**
		     * Case-sensitive search over the stored strings, so "nextStatement" finds
		     * NEXTSTATEMENT while "nextstatement" and null yield an empty Optional.
		     */
		    public static Optional<RegistersDirectiveAttributes> fromString(String name) {
				return Arrays.asList(RegistersDirectiveAttributes.values()).stream().filter(attr -> attr.name.equals(name))
						.findAny();
			}
			/**
			 * Gives Enum.name() identifiers such as TYPE and PREVSTATEMENT in declaration order.
			 */
			public static List<String> getNames() {
		    	return Arrays.asList(RegistersDirectiveAttributes.values()).stream().map(RegistersDirectiveAttributes::name)
						.collect(Collectors.toList());
		    }
			public static boolean contains(String name) {
				return fromString(name).isPresent();
			 }
		}
}
