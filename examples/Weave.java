import java.io.File;
import java.util.Arrays;

import pt.up.fe.specs.alpakka.weaver.SmaliWeaver;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AJoinPoint;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.AProgram;
import pt.up.fe.specs.alpakka.weaver.abstracts.joinpoints.ARegistersDirective;

/**
 * Does the host's part: starts the weaver on the smali files given, prints the register join
 * points and the attribute events they raise, then edits the program and prints its code.
 */
public class Weave {
	public static void main(String[] args) throws Exception {
		SmaliWeaver weaver = new SmaliWeaver();
		weaver.begin(Arrays.stream(args).map(File::new).toList());
		AProgram root = weaver.getRootJp();
		// The listener is added before any read, so each getType and getValue call below prints a
		// begin and an end event; the Impl calls raise none.
		root.eventTrigger().addListener((stage, joinPoint, attribute, result) -> System.out
				.println("event " + stage + " " + joinPoint.get_class() + "." + attribute + " " + result.map(Weave::text)));
		for (AJoinPoint joinPoint : root.getDescendantsArrayImpl("registersDirective")) {
			ARegistersDirective registers = (ARegistersDirective) joinPoint;
			Object type = registers.getType();
			Object value = registers.getValue();
			System.out.println("registersDirective type " + type + ", value " + text(value) + ", line "
					+ text(registers.getLineImpl()) + ", next " + text(registers.getNextStatementImpl()));
		}
		for (String type : new String[] { "registerList", "registerRange", "registerReference" }) {
			for (AJoinPoint joinPoint : root.getDescendantsArrayImpl(type)) {
				// Operands are only parsed under a statement, so every register node of the loaded
				// files finds this ancestor.
				System.out.println(type + " " + joinPoint.getCodeImpl() + " in "
						+ joinPoint.getAncestorImpl("statement").getCodeImpl());
			}
		}
		// The array is taken before the loop, so the added nop statements are not visited.
		for (AJoinPoint registers : root.getDescendantsArrayImpl("registersDirective")) {
			registers.insertAfterImpl("nop");
		}
		for (AJoinPoint line : root.getDescendantsArrayImpl("lineDirective")) {
			// Runs after the printing, since getLineImpl finds nothing once the .line directives
			// are gone.
			line.detachImpl();
		}
		System.out.println(root.getCodeImpl());
	}

	/**
	 * The code of a join point, else the value as text.
	 */
	private static String text(Object value) {
		return value instanceof AJoinPoint joinPoint ? joinPoint.getCodeImpl() : String.valueOf(value);
	}
}
