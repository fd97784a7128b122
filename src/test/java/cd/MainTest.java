/*
 * Checks the parser end to end by comparing the reflective toString of the returned tree with
 * expected text. The tests cover declarations, statements, operator precedence and associativity,
 * rejected input, and the command-line entry point. The helpers wrap Main.parse: parse renders the
 * whole class list, body wraps statements in a one-method class and renders only that method's
 * body, and failure returns the message of the ParseFailure that must be thrown.
 */
package cd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cd.frontend.parser.ParseFailure;
import cd.ir.Ast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

	private static String parse(String source) throws IOException {
		return Main.parse(new StringReader(source)).toString();
	}

	/** The statements of a method with the given body, as text. */
	private static String body(String statements) throws IOException {
		// Relies on the wrapper text making the class the first declaration and the method its
		// first member.
		Ast.ClassDecl classDecl = Main.parse(new StringReader("class A { void m() { " + statements + " } }")).get(0);
		return ((Ast.MethodDecl) classDecl.members.get(0)).body.toString();
	}

	private static String failure(String source) {
		// assertThrows fails the test if parsing succeeds, so a message is returned only for
		// rejected input.
		return assertThrows(ParseFailure.class, () -> parse(source)).getMessage();
	}

	@Test
	void declarations() throws IOException {
		// Fields and methods are interleaved to show that source order is kept in members, and
		// "int l, k;" splits into two VarDecls.
		assertEquals("[ClassDecl(A, Object, [VarDecl(int, x), "
				+ "MethodDecl(void, m, [Pair[first=int, second=p], Pair[first=B, second=q], Pair[first=int[], second=r]], "
				+ "Seq([VarDecl(int, l), VarDecl(int, k), VarDecl(B[], s)]), Seq([])), VarDecl(int, y), "
				+ "MethodDecl(boolean, f, [], Seq([]), Seq([ReturnStmt(BooleanConst(true))])), VarDecl(int, z)]), "
				+ "ClassDecl(B, A, [])]",
				parse("class A { int x; void m(int p, B q, int[] r) { int l, k; B[] s; } int y;"
						+ " boolean f() { return true; } int z; } class B extends A { }"));
	}

	@Test
	void statements() throws IOException {
		assertEquals("Seq([Assign(Var(x), BinaryOp(IntConst(1), B_PLUS, IntConst(2))), Assign(Var(y), NewObject(B)), "
				+ "Assign(Var(z), NewArray(int[], IntConst(3))), Assign(Var(w), NewArray(B[], Var(n))), Assign(Var(v), BuiltInRead()), "
				+ "MethodCall(MethodCallExpr(ThisRef(), go, [IntConst(1), IntConst(2)])), MethodCall(MethodCallExpr(Field(Var(a), b), go, [])), "
				+ "BuiltInWrite(Var(x)), BuiltInWriteln()])",
				body("x = 1 + 2; y = new B(); z = new int[3]; w = new B[n]; v = read(); go(1, 2); a.b.go(); write(x); writeln();"));
		// The inner if without else yields Nop as its otherwise branch, and a bare return yields
		// ReturnStmt(null).
		assertEquals("Seq([IfElse(Var(c), Seq([Assign(Var(x), IntConst(1)), IfElse(Var(d), Seq([Assign(Var(y), IntConst(2))]), Nop()), "
				+ "Assign(Var(z), IntConst(3))]), Seq([ReturnStmt(null)])), Assign(Var(after), IntConst(4)), "
				+ "WhileLoop(Var(c), Seq([Assign(Var(x), IntConst(5))])), ReturnStmt(Var(x))])",
				body("if (c) { x = 1; if (d) { y = 2; } z = 3; } else { return; } after = 4; while (c) { x = 5; } return x;"));
	}

	@Test
	void expressions() throws IOException {
		// In the first statement each operator binds tighter than the one before it, so the tree
		// nests rightward from || down to the unary minus. Parentheses around a lone name leave no
		// trace, and "(B) o + 1" casts before adding.
		assertEquals("Seq([Assign(Var(x), BinaryOp(Var(a), B_OR, BinaryOp(Var(b), B_AND, BinaryOp(Var(c), B_EQUAL, "
				+ "BinaryOp(Var(d), B_LESS_THAN, BinaryOp(Var(e), B_PLUS, BinaryOp(UnaryOp(U_MINUS, Var(f)), B_TIMES, Var(g)))))))), "
				+ "Assign(Var(x), BinaryOp(BinaryOp(Var(a), B_MINUS, Var(b)), B_MINUS, Var(c))), "
				+ "Assign(Var(x), BinaryOp(Var(a), B_MINUS, Var(b))), Assign(Var(x), BinaryOp(Cast(Var(o), B), B_PLUS, IntConst(1))), "
				+ "Assign(Var(x), Cast(UnaryOp(U_BOOL_NOT, Var(o)), int[])), "
				+ "Assign(Var(x), Field(MethodCallExpr(Index(Field(ThisRef(), a), Var(i)), f, [IntConst(1)]), g)), "
				+ "Assign(Var(x), BinaryOp(IntConst(10), B_PLUS, IntConst(31))), Assign(Var(x), NullConst()), Assign(Var(x), BooleanConst(false))])",
				body("x = a || b && c == d < e + -f * g; x = a - b - c; x = (a) - b; x = (B) o + 1; x = (int[]) !o;"
						+ " x = this.a[i].f(1).g; x = 10 + 0x1F; x = null; x = false;"));
	}

	@Test
	void errors() {
		// 2147483648 is one past Integer.MAX_VALUE, and 0x100000000 is 2^32, which needs 33 bits,
		// so both are rejected.
		assertTrue(failure("class A { void m() { x = 2147483648; } }").endsWith("Illegal constant: 2147483648"));
		assertTrue(failure("class A { void m() { x = 0x100000000; } }").endsWith("Illegal constant: 0x100000000"));
		assertTrue(failure("class A {\n void m() {\n x = ;\n } }").startsWith("Parse failure on line 3: "));
		// The stray character fails in the lexer rather than the parser, showing that the lexer's
		// listener reports too.
		assertTrue(failure("class A {\n\n # }").startsWith("Parse failure on line 3: "));
	}

	@Test
	void mainPrintsEachClass(@TempDir Path dir) throws IOException {
		Path file = Files.writeString(dir.resolve("Two.javali"), "class A { } class B extends A { int x; }");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush, plus restoring System.out in finally, keeps a failing main from leaving
		// output redirected for later tests.
		System.setOut(new PrintStream(printed, true));
		try {
			Main.main(new String[] { file.toString() });
		} finally {
			System.setOut(out);
		}
		// %n matches the line separator that println writes after each class.
		assertEquals(String.format("ClassDecl(A, Object, [])%nClassDecl(B, A, [VarDecl(int, x)])%n"), printed.toString());
	}
}
