package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

import org.lara.interpreter.weaver.interf.JoinPoint;

/**
 * Base of every smali join point: the attributes and actions that all of them share.
 */
public abstract class AJoinPoint extends JoinPoint {
	public abstract String getAstImpl();
	public abstract AJoinPoint[] getChildrenArrayImpl();
	public abstract String getCodeImpl();
	public abstract AJoinPoint[] getDescendantsArrayImpl();
	public abstract AJoinPoint getAncestorImpl(String type);
	public abstract AJoinPoint getChildImpl(int index);
	public abstract AJoinPoint[] getDescendantsArrayImpl(String type);
	public abstract AJoinPoint[] getDescendantsAndSelfArrayImpl(String type);
	public abstract String getIdImpl();
	public abstract AJoinPoint getParentImpl();
	public abstract AProgram getRootImpl();
	public abstract AJoinPoint detachImpl();
	public abstract AJoinPoint[] insertImpl(String position, String code);
	public abstract AJoinPoint[] insertImpl(String position, JoinPoint code);
	public abstract AJoinPoint insertAfterImpl(AJoinPoint node);
	public abstract AJoinPoint insertAfterImpl(String code);
	public abstract AJoinPoint insertBeforeImpl(AJoinPoint node);
	public abstract AJoinPoint insertBeforeImpl(String node);
	public abstract AJoinPoint replaceWithImpl(AJoinPoint node);
	public abstract AJoinPoint replaceWithImpl(String node);
	public abstract AJoinPoint replaceWithImpl(AJoinPoint[] node);
	public abstract AJoinPoint replaceWithStringsImpl(String[] node);
}
