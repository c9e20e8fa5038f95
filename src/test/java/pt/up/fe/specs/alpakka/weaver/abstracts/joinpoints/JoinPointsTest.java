/*
 * Writes smali sources to a temporary folder, starts SmaliWeaver on them and checks what the
 * statement and register join points report and do: reprinting, attribute events and their
 * failure, navigation, tree reads, edits and type names. Each test weaves its own program. The
 * event trigger is one static object in JoinPoint, so a test that adds a listener removes it in a
 * finally block.
 */
package pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lara.interpreter.exception.AttributeException;
import org.lara.interpreter.weaver.interf.events.EventTrigger.Listener;
import org.lara.interpreter.weaver.interf.events.Stage;

import pt.up.fe.specs.alpakka.weaver.SmaliWeaver;

/**
 * The jobs of the register join points, each started from SmaliWeaver on smali files.
 */
class JoinPointsTest {
	private static final String METHOD = ".method public static f()V\n    .registers 3\n\n    .line 4\n"
			+ "    invoke-static {v0, v1}, LA;->g(II)V\n    invoke-static/range {v0 .. v2}, LA;->h(III)V\n"
			+ "    return-void\n.end method\n";

	@TempDir
	Path dir;

	private AProgram weave(String... sources) throws Exception {
		List<File> files = new ArrayList<>();
		for (String source : sources) {
			// File names come from the list size, 0.smali then 1.smali, and begin reads the files
			// in list order.
			files.add(Files.writeString(dir.resolve(files.size() + ".smali"), source).toFile());
		}
		SmaliWeaver weaver = new SmaliWeaver();
		weaver.begin(files);
		return weaver.getRootJp();
	}

	private AJoinPoint first(AJoinPoint root, String type) {
		return root.getDescendantsArrayImpl(type)[0];
	}

	@Test
	void startReprintsTheFilesInOrder() throws Exception {
		AProgram root = weave("# class\n.class LA;\n", METHOD);
		assertEquals(".class LA;\n.method public static f()V\n.registers 3\n.line 4\n"
				+ "invoke-static {v0, v1}, LA;->g(II)V\ninvoke-static/range {v0 .. v2}, LA;->h(III)V\n"
				+ "return-void\n.end method", root.getCodeImpl());
	}

	@Test
	void registersDirectiveTypeValueAndEvents() throws Exception {
		ARegistersDirective registers = (ARegistersDirective) first(weave(METHOD, ".locals\n"), "registersDirective");
		List<String> events = new ArrayList<>();
		Listener listener = (stage, joinPoint, attribute, result) -> events.add(stage + " " + attribute + " " + result);
		registers.eventTrigger().addListener(listener);
		try {
			assertEquals("registers", registers.getType());
			assertEquals("3", ((AJoinPoint) registers.getValue()).getCodeImpl());
		} finally {
			registers.eventTrigger().removeListener(listener);
		}
		// The test expects each attribute read to give a BEGIN event with an empty result, then an
		// END event carrying the value.
		assertEquals(List.of("BEGIN type Optional.empty", "END type Optional[registers]", "BEGIN value Optional.empty"),
				events.subList(0, 3));
		assertTrue(events.get(3).startsWith("END value Optional[") && events.size() == 4);
		ARegistersDirective locals = (ARegistersDirective) registers.getRootImpl().getDescendantsArrayImpl("registersDirective")[1];
		assertEquals("locals", locals.getType());
		// The .locals line has no literal child, so getValueImpl gives null, and getValue is
		// expected to return the shared undefined object.
		assertSame(locals.getUndefinedValue(), locals.getValue());
	}

	@Test
	void listenerFailureBecomesAttributeException() throws Exception {
		ARegistersDirective registers = (ARegistersDirective) first(weave(METHOD), "registersDirective");
		Listener listener = (stage, joinPoint, attribute, result) -> {
			throw new IllegalStateException("listener");
		};
		registers.eventTrigger().addListener(listener);
		try {
			// A listener that throws is expected to surface as an AttributeException whose message
			// names the attribute and the join point class, with the listener's exception as its
			// cause.
			AttributeException e = assertThrows(AttributeException.class, registers::getType);
			assertTrue(e.getMessage().contains("type") && e.getMessage().contains("registersDirective"));
			assertEquals("listener", e.getCause().getMessage());
		} finally {
			registers.eventTrigger().removeListener(listener);
		}
	}

	@Test
	void registersDirectiveNavigatesStatements() throws Exception {
		AProgram root = weave(METHOD.replace(".registers 3\n\n    .line 4", ".line 9\n.registers 3"));
		ARegistersDirective registers = (ARegistersDirective) first(root, "registersDirective");
		assertEquals(".line 9", registers.getLineImpl().getCodeImpl());
		assertEquals(".line 9", registers.getPrevStatementImpl().getCodeImpl());
		assertEquals("invoke-static {v0, v1}, LA;->g(II)V", registers.getNextStatementImpl().getCodeImpl());
	}

	@Test
	void lineStopsAtMethodAndNavigationEndsInNull() throws Exception {
		AProgram root = weave(METHOD, METHOD);
		ARegistersDirective second = (ARegistersDirective) root.getDescendantsArrayImpl("registersDirective")[1];
		// Two copies give fourteen statements. The second directive, at index 8, meets .method at
		// index 7 before any .line, so its line is null.
		assertNull(second.getLineImpl());
		assertSame(root.getChildImpl(9).getNode(), ((AStatement) root.getChildImpl(13)).getLineImpl().getNode());
		assertNull(((AStatement) root.getChildImpl(13)).getNextStatementImpl());
		assertNull(((AStatement) root.getChildImpl(0)).getPrevStatementImpl());
		assertNull(root.getChildImpl(14));
		assertNull(root.getParentImpl());
	}

	@Test
	void registerJoinPointsReadTheTree() throws Exception {
		AProgram root = weave(METHOD);
		ARegisterList list = (ARegisterList) first(root, "registerList");
		ARegisterRange range = (ARegisterRange) first(root, "registerRange");
		ARegisterReference reference = (ARegisterReference) first(range, "registerReference");
		assertEquals("{v0, v1}", list.getCodeImpl());
		assertEquals("registerRange\n  registerReference v0\n  registerReference v2", range.getAstImpl());
		assertEquals("v2", range.getChildrenArrayImpl()[1].getCodeImpl());
		assertEquals("v1", list.getChildImpl(1).getCodeImpl());
		assertNull(list.getChildImpl(2));
		assertEquals(2, list.getDescendantsArrayImpl().length);
		assertEquals(3, range.getDescendantsAndSelfArrayImpl("expression").length);
		assertEquals("{v0 .. v2}", reference.getParentImpl().getCodeImpl());
		assertEquals("invoke-static/range {v0 .. v2}, LA;->h(III)V", reference.getAncestorImpl("statement").getCodeImpl());
		assertNull(reference.getAncestorImpl("registerList"));
		assertSame(root.getNode(), reference.getRootImpl().getNode());
		assertNotEquals(list.getIdImpl(), range.getIdImpl());
		// Ids belong to nodes, not to wrappers, so a fresh join point over the same list has the
		// same id.
		assertEquals(list.getIdImpl(), first(root, "registerList").getIdImpl());
	}

	@Test
	void editsShowInTheProgram() throws Exception {
		AProgram root = weave(METHOD);
		ARegistersDirective registers = (ARegistersDirective) first(root, "registersDirective");
		ARegisterList list = (ARegisterList) first(root, "registerList");
		ARegisterRange range = (ARegisterRange) first(root, "registerRange");
		ARegisterReference v0 = (ARegisterReference) list.getChildImpl(0);
		assertEquals("v2", list.getChildImpl(1).insertAfterImpl("v2").getCodeImpl());
		v0.insertBeforeImpl("v3");
		// v2 is first taken out of the list, then placed before v0, and then v0 leaves, so {v3,
		// v0, v1, v2} becomes {v3, v2, v1} and v0 has no parent.
		v0.replaceWithImpl(list.getChildImpl(3));
		// v0 goes back after v3, then v1 moves before v0, giving {v3, v1, v0, v2}. Detaching v0
		// leaves {v3, v1, v2}.
		list.getChildImpl(0).insertAfterImpl(v0);
		v0.insertImpl("before", list.getChildImpl(3));
		assertNull(v0.detachImpl().getParentImpl());
		assertEquals("v4", range.getChildImpl(1).replaceWithImpl("v4").getCodeImpl());
		assertEquals("nop", registers.insertAfterImpl("nop").getCodeImpl());
		registers.insertBeforeImpl(root.getChildImpl(3));
		assertEquals("move v1, v0", registers.insertImpl("after", "move v1, v0")[0].getCodeImpl());
		range.getParentImpl().replaceWithStringsImpl(new String[] { "const v0, 1", "const v1, 2" });
		// The array is built left to right. .method is detached first, so index 6 then finds const
		// v1, 2, and both take the directive's place.
		registers.replaceWithImpl(new AJoinPoint[] { root.getChildImpl(0).detachImpl(), root.getChildImpl(6) });
		assertEquals(".line 4\n.method public static f()V\nconst v1, 2\nmove v1, v0\nnop\n"
				+ "invoke-static {v3, v1, v2}, LA;->g(II)V\nconst v0, 1\nreturn-void\n.end method", root.getCodeImpl());
		assertEquals("{v0 .. v4}", range.getCodeImpl());
	}

	@Test
	void typeIdentityFollowsTheWrappedChain() throws Exception {
		AProgram root = weave(METHOD);
		ARegisterList list = (ARegisterList) first(root, "registerList");
		ARegistersDirective registers = (ARegistersDirective) first(root, "registersDirective");
		assertEquals("registerList", list.get_class());
		// A register list is expected to match expression and joinpoint but not statement, while
		// the directive matches statement.
		assertTrue(list.instanceOf("expression") && list.instanceOf("joinpoint") && !list.instanceOf("statement"));
		assertTrue(registers.instanceOf("statement") && !registers.instanceOf("expression"));
		assertEquals("expression", list.getSuper().get().get_class());
		assertEquals("statement", registers.getSuper().get().get_class());
	}

	@Test
	void attributeNames() {
		assertEquals(Optional.of(ARegistersDirective.RegistersDirectiveAttributes.NEXTSTATEMENT),
				ARegistersDirective.RegistersDirectiveAttributes.fromString("nextStatement"));
		// fromString and contains take the attribute name as written, while getNames lists the
		// upper-case constant names.
		assertFalse(ARegistersDirective.RegistersDirectiveAttributes.contains("NEXTSTATEMENT"));
		assertEquals("TYPE", ARegistersDirective.RegistersDirectiveAttributes.getNames().get(0));
		assertTrue(ARegisterList.RegisterListAttributes.contains("getAncestor"));
		assertTrue(ARegisterRange.RegisterRangeAttributes.contains("root"));
		assertEquals(11, ARegisterReference.RegisterReferenceAttributes.getNames().size());
		assertFalse(ARegisterReference.RegisterReferenceAttributes.contains("type"));
	}
}
