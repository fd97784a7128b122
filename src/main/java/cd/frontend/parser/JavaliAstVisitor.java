/*
 * Walks an ANTLR parse tree of a Javali program and builds one Ast.ClassDecl per class into
 * classDecls. The outer visitor returns null from every method and works only through three shared
 * lists: visitVarDecl fills locals, statement visitors append to stmts, and method and class
 * visitors move those into members and then into a ClassDecl. Declarations seen in a class body
 * before a method are flushed from locals into members when that method starts, and any left after
 * the last method are flushed when the class ends. The inner ExprVisitor works the other way,
 * returning each built Ast.Expr to its caller so expressions are assembled bottom-up.
 */
package cd.frontend.parser;

import cd.ir.Ast;
import cd.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.RuleNode;

public final class JavaliAstVisitor
extends JavaliBaseVisitor {

	/**
	 * One ClassDecl is appended per visited class, in the order the classes are visited.
	 */
	public List classDecls = new ArrayList();
	/**
	 * Fields and methods of the class currently being visited; emptied at the end of
	 * visitClassDecl.
	 */
	private List members = new ArrayList();
	/**
	 * VarDecls from visitVarDecl: at class level they end up as fields, inside a method body as
	 * that method's locals.
	 */
	private List locals = new ArrayList();
	/**
	 * The list statements are currently appended to; visitIfStmt and visitWhileStmt swap in a
	 * fresh list for each nested body and then restore it.
	 */
	private List stmts = new ArrayList();

	/**
	 * Returns (type, name) pairs in source order, e.g. "int a, Foo[] b" gives ("int","a") and
	 * ("Foo[]","b"); a method without parameters has a null context and gets an empty list.
	 */
	private List buildFormalParams(JavaliParser.FormalParamListContext context) {
		ArrayList list = new ArrayList();
		if (context == null) {
			return list;
		}
		// The i-th Ident token is paired with the i-th type child, so the count of names drives
		// the loop.
		int n = context.getTokens(JavaliParser.Ident).size();
		for (int i = 0; i < n; ++i) {
			String string = context.getToken(JavaliParser.Ident, i).getText();
			JavaliParser.TypeContext context2 = context.getRuleContext(JavaliParser.TypeContext.class, i);
			// A primitive type's text is used as is; a reference type is spelled through typeName.
			String string2 = context2.getToken(JavaliParser.PrimitiveType, 0) != null ? context2.getToken(JavaliParser.PrimitiveType, 0).getText() : JavaliAstVisitor.typeName(context2.getRuleContext(JavaliParser.ReferenceTypeContext.class, 0));
			list.add(new Pair(string2, string));
		}
		return list;
	}

	/**
	 * Builds the type spelling from tokens, appending "[]" for array types, e.g. a Foo array
	 * becomes "Foo[]" and an int array "int[]".
	 */
	private static String typeName(JavaliParser.ReferenceTypeContext context) {
		if (context.getToken(JavaliParser.Ident, 0) != null) {
			return context.getToken(JavaliParser.Ident, 0).getText();
		}
		if (context.arrayType().getToken(JavaliParser.Ident, 0) != null) {
			return context.arrayType().getToken(JavaliParser.Ident, 0).getText() + "[]";
		}
		// Reached only when the array element has no Ident token, so the element type is read as a
		// primitive.
		return context.arrayType().getToken(JavaliParser.PrimitiveType, 0).getText() + "[]";
	}

	@Override
	public final Object visitMethodCallStmt(JavaliParser.MethodCallStmtContext methodCallStmtContext) {
		ExprVisitor exprVisitor = this.new ExprVisitor();
		Ast.Expr expr;
		if (methodCallStmtContext.receiver != null) {
			expr = (Ast.Expr)exprVisitor.visit(methodCallStmtContext.receiver);
		} else {
			// without an explicit receiver the call goes to this
			expr = new Ast.ThisRef();
		}
		String string = methodCallStmtContext.getToken(JavaliParser.Ident, 0).getText();
		// A call without arguments has no ActualParamListContext, and buildActualParams then
		// returns an empty list.
		List list = exprVisitor.buildActualParams((JavaliParser.ActualParamListContext)methodCallStmtContext.getRuleContext(JavaliParser.ActualParamListContext.class, 0));
		// The call expression is wrapped in an Ast.MethodCall statement so it can sit in a
		// statement sequence.
		this.stmts.add(new Ast.MethodCall(new Ast.MethodCallExpr(expr, string, list)));
		return null;
	}

	@Override
	public final Object visitWriteStmt(JavaliParser.WriteStmtContext writeStmtContext) {
		Ast.BuiltInWrite builtInWrite;
		Ast.BuiltInWriteln builtInWriteln;
		String string = writeStmtContext.keyword.getText();
		// Only "write" and "writeln" are expected. Any other keyword falls
		// through to the exception.
		switch (string) {
			case "write": {
				ExprVisitor exprVisitor = this.new ExprVisitor();
				// Only write carries an argument expression; writeln below takes none.
				builtInWrite = new Ast.BuiltInWrite((Ast.Expr)exprVisitor.visit(writeStmtContext.getRuleContext(JavaliParser.ExprContext.class, 0)));
				this.stmts.add(builtInWrite);
				return null;
			}
			case "writeln": {
				builtInWriteln = new Ast.BuiltInWriteln();
				this.stmts.add(builtInWriteln);
				return null;
			}
		}
		throw new RuntimeException("illegal parser state");
	}

	@Override
	public final Object visitReturnStmt(JavaliParser.ReturnStmtContext returnStmtContext) {
		// Stays null for a bare return, giving a ReturnStmt with no value.
		Ast.Expr expr = null;
		if (returnStmtContext.expr() != null) {
			ExprVisitor exprVisitor = this.new ExprVisitor();
			expr = (Ast.Expr)exprVisitor.visit(returnStmtContext.expr());
		}
		Ast.ReturnStmt returnStmt = new Ast.ReturnStmt(expr);
		this.stmts.add(returnStmt);
		return null;
	}

	@Override
	public final Object visitMethodDecl(JavaliParser.MethodDeclContext methodDeclContext) {
		// Declarations collected so far belong to the class, not this method, so they become
		// members before the method's own locals start accumulating.
		this.members.addAll(this.locals);
		this.locals.clear();
		// Statements are collected per method; a non-empty list here would mean the previous
		// method's body was not cleared.
		assert (this.stmts.isEmpty());
		this.visitChildren(methodDeclContext);
		// A heading without a return type is recorded as "void".
		String string = methodDeclContext.heading.returnType != null ? methodDeclContext.heading.returnType.getText() : "void";
		// Parameters come from the heading's parameter list, while locals and stmts now hold what
		// visitChildren gathered from this method's body.
		Ast.MethodDecl methodDecl = new Ast.MethodDecl(string, methodDeclContext.heading.name.getText(), this.buildFormalParams((JavaliParser.FormalParamListContext)methodDeclContext.getRuleContext(JavaliParser.MethodHeadingContext.class, 0).getRuleContext(JavaliParser.FormalParamListContext.class, 0)), new Ast.Seq(this.locals), new Ast.Seq(this.stmts));
		this.members.add(methodDecl);
		// Both lists are reset so the next method or the class-level field declarations start
		// empty.
		this.locals.clear();
		this.stmts.clear();
		return null;
	}

	@Override
	public final Object visitVarDecl(JavaliParser.VarDeclContext varDeclContext) {
		// The whole type text is shared by every name, so "int a, b" produces two VarDecls of type
		// "int".
		String string = varDeclContext.getRuleContext(JavaliParser.TypeContext.class, 0).getText();
		for (Token token : (List<Token>)varDeclContext.names) {
			this.locals.add(new Ast.VarDecl(string, token.getText()));
		}
		return null;
	}

	@Override
	public final Object visitClassDecl(JavaliParser.ClassDeclContext classDeclContext) {
		// A class must start with no leftover members or declarations from the previous class.
		assert (this.members.isEmpty());
		assert (this.locals.isEmpty());
		this.visitChildren(classDeclContext);
		// Field declarations after the last method are still in locals and are added here.
		this.members.addAll(this.locals);
		this.locals.clear();
		// Without an extends clause the superclass is recorded as "Object".
		String string = classDeclContext.superClass != null ? classDeclContext.superClass.getText() : "Object";
		Ast.ClassDecl classDecl = new Ast.ClassDecl(classDeclContext.name.getText(), string, this.members);
		this.members.clear();
		this.classDecls.add(classDecl);
		return null;
	}

	@Override
	public final Object visitIfStmt(JavaliParser.IfStmtContext ifStmtContext) {
		ExprVisitor exprVisitor = this.new ExprVisitor();
		Ast.Expr expr = (Ast.Expr)exprVisitor.visit(ifStmtContext.getRuleContext(JavaliParser.ExprContext.class, 0));
		// The enclosing statement list is saved so the then and else bodies each collect into
		// their own list.
		List list = this.stmts;
		this.stmts = new ArrayList();
		this.visit(ifStmtContext.thenPart);
		List list2 = this.stmts;
		Ast.IfElse ifElse = null;
		if (ifStmtContext.elsePart != null) {
			this.stmts = new ArrayList();
			this.visit(ifStmtContext.elsePart);
			List list3 = this.stmts;
			ifElse = new Ast.IfElse(expr, new Ast.Seq(list2), new Ast.Seq(list3));
		} else {
			// A missing else part is represented by Ast.Nop rather than an empty sequence.
			ifElse = new Ast.IfElse(expr, new Ast.Seq(list2), new Ast.Nop());
		}
		// Restoring the saved list before appending makes the IfElse land in the enclosing body;
		// nested ifs and whiles each restore their own level.
		this.stmts = list;
		this.stmts.add(ifElse);
		return null;
	}

	@Override
	public final Object visitAssignmentStmt(JavaliParser.AssignmentStmtContext assignmentStmtContext) {
		ExprVisitor exprVisitor = this.new ExprVisitor();
		// The left side is an identifier access (variable, field, element or call), built by the
		// expression visitor like any other expression.
		Ast.Expr expr = (Ast.Expr)exprVisitor.visit(assignmentStmtContext.getRuleContext(JavaliParser.IdentAccessContext.class, 0));
		// The right-hand side goes through ExprVisitor.visitChildren, which returns its single
		// expression child.
		Ast.Expr expr2 = (Ast.Expr)exprVisitor.visit(assignmentStmtContext.getRuleContext(JavaliParser.AssignmentRHSContext.class, 0));
		Ast.Assign assign = new Ast.Assign(expr, expr2);
		this.stmts.add(assign);
		return null;
	}

	@Override
	public final Object visitWhileStmt(JavaliParser.WhileStmtContext whileStmtContext) {
		ExprVisitor exprVisitor = this.new ExprVisitor();
		Ast.Expr expr = (Ast.Expr)exprVisitor.visit(whileStmtContext.getRuleContext(JavaliParser.ExprContext.class, 0));
		// Same save, swap and restore of stmts as in visitIfStmt, here for the loop body.
		List list = this.stmts;
		this.stmts = new ArrayList();
		this.visit(whileStmtContext.getRuleContext(JavaliParser.StmtBlockContext.class, 0));
		List list2 = this.stmts;
		this.stmts = list;
		Ast.WhileLoop whileLoop = new Ast.WhileLoop(expr, new Ast.Seq(list2));
		this.stmts.add(whileLoop);
		return null;
	}

	/**
	 * Builds and returns one Ast.Expr per visited expression node; unlike the outer visitor it
	 * keeps no state, so a fresh instance can be used per statement.
	 */
	final class ExprVisitor
	extends JavaliBaseVisitor {

		/**
		 * Maps a literal token to a constant node by token type.
		 */
		private static Ast.Expr parseConstant(JavaliParser.TermContext termContext) {
			String string = termContext.value.getText();
			try {
				switch (termContext.value.getType()) {
					case JavaliParser.DecimalInt: {
						// Values above Integer.MAX_VALUE throw NumberFormatException, e.g.
						// "2147483648" becomes a ParseFailure even when written after a unary
						// minus, since the minus is a separate UnaryOp.
						return new Ast.IntConst(Integer.valueOf(string, 10));
					}
					// The digits after the prefix are read as base 16, e.g. "0x1F" gives 31;
					// "0xFFFFFFFF" exceeds Integer.MAX_VALUE and so fails as an illegal constant.
					case JavaliParser.HexInt: {
						// skip the hex prefix
						return new Ast.IntConst(Integer.valueOf(string.substring(2), 16));
					}
					case JavaliParser.BooleanLiteral: {
						// Any boolean literal text other than "true" becomes false.
						return new Ast.BooleanConst(string.equals("true"));
					}
					case JavaliParser.NullLiteral: {
						return new Ast.NullConst();
					}
				}
			}
			catch (NumberFormatException e) {
				// The position is given as -1, since no source location is passed along.
				throw new ParseFailure(-1, "Illegal constant: " + string);
			}
			// Reached only for a term token of none of the four literal types.
			throw new RuntimeException("illegal parser state");
		}

		/**
		 * Each argument is visited in order, so the list keeps the argument order of the call.
		 */
		List buildActualParams(JavaliParser.ActualParamListContext actualParamListContext) {
			ArrayList arrayList = new ArrayList();
			if (actualParamListContext == null) {
				return arrayList;
			}
			for (JavaliParser.ExprContext exprContext : actualParamListContext.getRuleContexts(JavaliParser.ExprContext.class)) {
				arrayList.add((Ast.Expr)this.visit(exprContext));
			}
			return arrayList;
		}

		// at most one child may yield an expression
		@Override
		public final Object visitChildren(RuleNode ruleNode) {
			Ast.Expr expr = null;
			int n = ruleNode.getChildCount();
			for (int i = 0; i < n; ++i) {
				Ast.Expr expr2;
				ParseTree parseTree = ruleNode.getChild(i);
				// Children that yield null, such as punctuation tokens, are skipped; only
				// expression-producing children count.
				if ((expr2 = (Ast.Expr)this.visit(parseTree)) == null) continue;
				if (expr != null) {
					// Two children producing expressions would mean this rule should have had its
					// own visit method.
					throw new RuntimeException("illegal parser state");
				}
				expr = expr2;
			}
			return expr;
		}

		@Override
		public final Object visitTerm(JavaliParser.TermContext termContext) {
			return ExprVisitor.parseConstant(termContext);
		}

		@Override
		public final Object visitCast(JavaliParser.CASTContext cASTContext) {
			// Cast targets are reference types only, spelled as in typeName, e.g. "Foo[]".
			String string = JavaliAstVisitor.typeName((JavaliParser.ReferenceTypeContext)cASTContext.getRuleContext(JavaliParser.ReferenceTypeContext.class, 0));
			return new Ast.Cast((Ast.Expr)this.visit(cASTContext.getRuleContext(JavaliParser.ExprContext.class, 0)), string);
		}

		@Override
		public final Object visitFieldSelector(JavaliParser.FIELD_SELECTORContext fIELD_SELECTORContext) {
			// The selector's target is built first and the field name is taken from the Ident
			// token after it.
			Ast.Expr expr = (Ast.Expr)this.visit(fIELD_SELECTORContext.getRuleContext(JavaliParser.IdentAccessContext.class, 0));
			return new Ast.Field(expr, fIELD_SELECTORContext.getToken(JavaliParser.Ident, 0).getText());
		}

		@Override
		public final Object visitVariable(JavaliParser.VARIABLEContext vARIABLEContext) {
			// A bare identifier becomes a Var node by name only; resolving what it refers to is
			// left to later phases.
			return new Ast.Var(vARIABLEContext.getToken(JavaliParser.Ident, 0).getText());
		}

		@Override
		public final Object visitUnqualifiedMethodCall(JavaliParser.UNQUALIFIED_METHODCALLContext uNQUALIFIED_METHODCALLContext) {
			// A call written without a receiver gets an explicit ThisRef, matching
			// visitMethodCallStmt.
			List list = this.buildActualParams(uNQUALIFIED_METHODCALLContext.getRuleContext(JavaliParser.ActualParamListContext.class, 0));
			Ast.ThisRef thisRef = new Ast.ThisRef();
			return new Ast.MethodCallExpr(thisRef, uNQUALIFIED_METHODCALLContext.getToken(JavaliParser.Ident, 0).getText(), list);
		}

		@Override
		public final Object visitBinaryOp(JavaliParser.BINARY_OPContext bINARY_OPContext) {
			// Both operands are built before the operator is examined, left to right.
			Ast.Expr expr = (Ast.Expr)this.visit(bINARY_OPContext.expr(0));
			Ast.Expr expr2 = (Ast.Expr)this.visit(bINARY_OPContext.expr(1));
			// The operator token text picks the BOp below.
			String string = bINARY_OPContext.op.getText();
			// As in visitWriteStmt, unknown
			// operators throw.
			switch (string) {
				case "+": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_PLUS, expr2);
				}
				case "-": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_MINUS, expr2);
				}
				case "*": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_TIMES, expr2);
				}
				case "/": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_DIV, expr2);
				}
				case "%": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_MOD, expr2);
				}
				case "<=": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_LESS_OR_EQUAL, expr2);
				}
				case ">=": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_GREATER_OR_EQUAL, expr2);
				}
				case ">": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_GREATER_THAN, expr2);
				}
				case "<": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_LESS_THAN, expr2);
				}
				case "==": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_EQUAL, expr2);
				}
				case "!=": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_NOT_EQUAL, expr2);
				}
				case "&&": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_AND, expr2);
				}
				case "||": {
					return new Ast.BinaryOp(expr, Ast.BinaryOp.BOp.B_OR, expr2);
				}
			}
			throw new RuntimeException("illegal parser state");
		}

		@Override
		public final Object visitElemSelector(JavaliParser.ELEM_SELECTORContext eLEM_SELECTORContext) {
			// The array expression is built first, then the index expression.
			Ast.Expr expr = (Ast.Expr)this.visit(eLEM_SELECTORContext.getRuleContext(JavaliParser.IdentAccessContext.class, 0));
			Ast.Expr expr2 = (Ast.Expr)this.visit(eLEM_SELECTORContext.getRuleContext(JavaliParser.ExprContext.class, 0));
			return new Ast.Index(expr, expr2);
		}

		@Override
		public final Object visitReadExpr(JavaliParser.ReadExprContext readExprContext) {
			String string = readExprContext.keyword.getText();
			// Only the keyword "read" is handled; any other keyword throws.
			if (string.equals("read")) {
				return new Ast.BuiltInRead();
			}
			throw new RuntimeException("illegal parser state");
		}

		@Override
		public final Object visitThis(JavaliParser.THISContext tHISContext) {
			return new Ast.ThisRef();
		}

		@Override
		public final Object visitNewExpr(JavaliParser.NewExprContext newExprContext) {
			String string = newExprContext.typeName.getText();
			// With a size expression the node is an array of the named type, e.g. "new int[n]"
			// gives type "int[]" with length n; otherwise it is a plain object allocation.
			if (newExprContext.expr() != null) {
				return new Ast.NewArray(String.valueOf(string) + "[]", (Ast.Expr)this.visit(newExprContext.expr()));
			}
			return new Ast.NewObject(string);
		}

		@Override
		public final Object visitQualifiedMethodCall(JavaliParser.QUALIFIED_METHODCALLContext qUALIFIED_METHODCALLContext) {
			// The receiver here is an identifier access, unlike the unqualified form that uses
			// ThisRef.
			Ast.Expr expr = (Ast.Expr)this.visit(qUALIFIED_METHODCALLContext.getRuleContext(JavaliParser.IdentAccessContext.class, 0));
			List list = this.buildActualParams(qUALIFIED_METHODCALLContext.getRuleContext(JavaliParser.ActualParamListContext.class, 0));
			return new Ast.MethodCallExpr(expr, qUALIFIED_METHODCALLContext.getToken(JavaliParser.Ident, 0).getText(), list);
		}

		@Override
		public final Object visitUnaryOp(JavaliParser.UNARY_OPContext uNARY_OPContext) {
			// The operand is built first and the operator text then picks the UOp; anything other
			// than "!", "+" or "-" throws.
			Ast.Expr expr = (Ast.Expr)this.visit(uNARY_OPContext.getRuleContext(JavaliParser.ExprContext.class, 0));
			String string = uNARY_OPContext.op.getText();
			switch (string) {
				case "!": {
					return new Ast.UnaryOp(Ast.UnaryOp.UOp.U_BOOL_NOT, expr);
				}
				case "+": {
					return new Ast.UnaryOp(Ast.UnaryOp.UOp.U_PLUS, expr);
				}
				case "-": {
					return new Ast.UnaryOp(Ast.UnaryOp.UOp.U_MINUS, expr);
				}
			}
			throw new RuntimeException("illegal parser state");
		}
	}

}
