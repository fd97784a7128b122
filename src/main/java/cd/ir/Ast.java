/*
 * Node classes of the syntax tree, each a subclass of Ast whose public final fields hold its
 * children and attributes. Statements extend Ast directly and expressions extend Expr. The one
 * shared behaviour is toString, which walks each node's public fields by reflection, so printing a
 * ClassDecl prints its whole subtree. ClassDecl and Seq copy the lists they are given, while
 * MethodDecl and MethodCallExpr keep the caller's list itself.
 */
package cd.ir;

import cd.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

/**
 * The abstract syntax tree of a Javali program. Each node keeps what it is given in public fields.
 */
public abstract class Ast {

	/**
	 * Renders the node as its kind followed by its fields' values, children included, e.g.
	 * "BinaryOp(Var(a), B_PLUS, IntConst(1))".
	 */
	@Override
	public String toString() {
		// The joiner supplies the "Kind(" prefix and the ")" suffix, so a node with no public
		// fields, such as Nop, still renders as "Nop()".
		StringJoiner parts = new StringJoiner(", ", getClass().getSimpleName() + "(", ")");
		// getFields yields public fields only, inherited ones included. String.valueOf renders
		// each child node through its own toString, boxes an int or boolean, and turns a null
		// field, such as the arg of a ReturnStmt without a value, into "null".
		for (java.lang.reflect.Field field : getClass().getFields()) {
			try {
				parts.add(String.valueOf(field.get(this)));
			} catch (IllegalAccessException e) {
				// The checked reflective exception is rethrown unchecked, so toString declares no
				// exceptions.
				throw new IllegalStateException(e);
			}
		}
		return parts.toString();
	}

	/**
	 * Base of every node that yields a value; conditions, operands and call arguments are typed
	 * Expr, so a statement node cannot be placed there.
	 */
	public abstract static class Expr extends Ast {
	}

	public static class ClassDecl extends Ast {
		public final String name;
		/**
		 * A class written without extends gets "Object" here, as the tests show.
		 */
		public final String superClass;
		/**
		 * Fields and methods together, in source order, as VarDecl and MethodDecl nodes.
		 */
		public final List<Ast> members;

		public ClassDecl(String name, String superClass, List<Ast> members) {
			this.name = name;
			this.superClass = superClass;
			// A copy, so later changes to the list passed in do not reach the node.
			this.members = new ArrayList<>(members);
		}
	}

	public static class VarDecl extends Ast {
		public final String type;
		public final String name;

		public VarDecl(String type, String name) {
			this.type = type;
			this.name = name;
		}
	}

	public static class MethodDecl extends Ast {
		public final String returnType;
		public final String name;
		/** Each parameter as (type, name). */
		public final List<Pair<String, String>> params;
		/**
		 * Local variable declarations, one VarDecl per declared name, so "int l, k;" yields two;
		 * they are kept apart from the statements in body.
		 */
		public final Seq decls;
		public final Seq body;

		public MethodDecl(String returnType, String name, List<Pair<String, String>> params, Seq decls, Seq body) {
			this.returnType = returnType;
			this.name = name;
			// Stored as given, not copied, so the node shares the caller's list.
			this.params = params;
			this.decls = decls;
			this.body = body;
		}
	}

	public static class Seq extends Ast {
		public final List<Ast> children;

		public Seq(List<Ast> children) {
			// Copied for the same reason as in ClassDecl.
			this.children = new ArrayList<>(children);
		}
	}

	/**
	 * An empty statement; in the tests it fills the otherwise branch of an if that has no else.
	 */
	public static class Nop extends Ast {
	}

	public static class Assign extends Ast {
		public final Expr left;
		public final Expr right;

		public Assign(Expr left, Expr right) {
			this.left = left;
			this.right = right;
		}
	}

	public static class IfElse extends Ast {
		public final Expr condition;
		public final Ast then;
		public final Ast otherwise;

		public IfElse(Expr condition, Ast then, Ast otherwise) {
			this.condition = condition;
			this.then = then;
			this.otherwise = otherwise;
		}
	}

	public static class WhileLoop extends Ast {
		public final Expr condition;
		public final Ast body;

		public WhileLoop(Expr condition, Ast body) {
			this.condition = condition;
			this.body = body;
		}
	}

	public static class ReturnStmt extends Ast {
		/** Null for a return without a value. */
		public final Expr arg;

		public ReturnStmt(Expr arg) {
			this.arg = arg;
		}
	}

	/** A method call standing as a statement. */
	public static class MethodCall extends Ast {
		/**
		 * Wraps the expression node so a call can stand where only statements are allowed.
		 */
		public final MethodCallExpr call;

		public MethodCall(MethodCallExpr call) {
			this.call = call;
		}
	}

	public static class BuiltInWrite extends Ast {
		public final Expr arg;

		public BuiltInWrite(Expr arg) {
			this.arg = arg;
		}
	}

	public static class BuiltInWriteln extends Ast {
	}

	public static class MethodCallExpr extends Expr {
		/**
		 * The object the method is called on; a call written without one, like go(1, 2), gets
		 * ThisRef here in the tests.
		 */
		public final Expr receiver;
		public final String methodName;
		public final List<Expr> args;

		public MethodCallExpr(Expr receiver, String methodName, List<Expr> args) {
			this.receiver = receiver;
			this.methodName = methodName;
			// Stored as given, not copied.
			this.args = args;
		}
	}

	public static class BuiltInRead extends Expr {
	}

	public static class NewObject extends Expr {
		public final String typeName;

		public NewObject(String typeName) {
			this.typeName = typeName;
		}
	}

	public static class NewArray extends Expr {
		/** The array's type, e.g. "int[]". */
		public final String typeName;
		/**
		 * Any expression, e.g. Var(n) for "new B[n]".
		 */
		public final Expr size;

		public NewArray(String typeName, Expr size) {
			this.typeName = typeName;
			this.size = size;
		}
	}

	public static class Cast extends Expr {
		public final Expr arg;
		public final String typeName;

		public Cast(Expr arg, String typeName) {
			this.arg = arg;
			this.typeName = typeName;
		}
	}

	public static class Field extends Expr {
		/**
		 * The object expression whose field is read; in "a.b" it is Var(a).
		 */
		public final Expr arg;
		public final String fieldName;

		public Field(Expr arg, String fieldName) {
			this.arg = arg;
			this.fieldName = fieldName;
		}
	}

	public static class Index extends Expr {
		public final Expr array;
		public final Expr index;

		public Index(Expr array, Expr index) {
			this.array = array;
			this.index = index;
		}
	}

	public static class Var extends Expr {
		public final String name;

		public Var(String name) {
			this.name = name;
		}
	}

	public static class ThisRef extends Expr {
	}

	public static class IntConst extends Expr {
		/**
		 * A 32-bit int: literals that do not fit, such as 2147483648 or 0x100000000, end in a
		 * ParseFailure in the tests instead of reaching this node, and 0x1F arrives as 31.
		 */
		public final int value;

		public IntConst(int value) {
			this.value = value;
		}
	}

	public static class BooleanConst extends Expr {
		public final boolean value;

		public BooleanConst(boolean value) {
			this.value = value;
		}
	}

	public static class NullConst extends Expr {
	}

	public static class UnaryOp extends Expr {
		public enum UOp {
			U_PLUS, U_MINUS, U_BOOL_NOT
		}

		public final UOp operator;
		public final Expr arg;

		public UnaryOp(UOp operator, Expr arg) {
			this.operator = operator;
			this.arg = arg;
		}
	}

	public static class BinaryOp extends Expr {
		/**
		 * The constant names are what toString prints, so the expected strings in the tests depend
		 * on them.
		 */
		public enum BOp {
			B_TIMES, B_DIV, B_MOD, B_PLUS, B_MINUS, B_AND, B_OR, B_EQUAL, B_NOT_EQUAL,
			B_LESS_THAN, B_LESS_OR_EQUAL, B_GREATER_THAN, B_GREATER_OR_EQUAL
		}

		/**
		 * Chains of one operator nest to the left: for "a - b - c", left is BinaryOp(Var(a),
		 * B_MINUS, Var(b)) and right is Var(c).
		 */
		public final Expr left;
		public final BOp operator;
		public final Expr right;

		public BinaryOp(Expr left, BOp operator, Expr right) {
			this.left = left;
			this.operator = operator;
			this.right = right;
		}
	}
}
