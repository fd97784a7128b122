package cd.frontend.parser;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link JavaliParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 *            operations with no return type.
 */
public interface JavaliVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a {@link JavaliParser.UnitContext} parse tree.
	 *
	 * @param context The parse tree.
	 * @return The visitor result.
	 */
	T visitUnit(JavaliParser.UnitContext context);

	/**
	 * Visit a {@link JavaliParser.ClassDeclContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitClassDecl(JavaliParser.ClassDeclContext ctx);

	/**
	 * Visit a {@link JavaliParser.MemberListContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitMemberList(JavaliParser.MemberListContext ctx);

	/**
	 * Visit a {@link JavaliParser.VarDeclContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitVarDecl(JavaliParser.VarDeclContext ctx);

	/**
	 * Visit a {@link JavaliParser.MethodDeclContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitMethodDecl(JavaliParser.MethodDeclContext ctx);

	/**
	 * Visit a {@link JavaliParser.MethodHeadingContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitMethodHeading(JavaliParser.MethodHeadingContext ctx);

	/**
	 * Visit a {@link JavaliParser.FormalParamListContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitFormalParamList(JavaliParser.FormalParamListContext ctx);

	/**
	 * Visit a {@link JavaliParser.StmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitStmt(JavaliParser.StmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.StmtBlockContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitStmtBlock(JavaliParser.StmtBlockContext ctx);

	/**
	 * Visit a {@link JavaliParser.MethodCallStmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitMethodCallStmt(JavaliParser.MethodCallStmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.ActualParamListContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitActualParamList(JavaliParser.ActualParamListContext ctx);

	/**
	 * Visit a {@link JavaliParser.AssignmentStmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitAssignmentStmt(JavaliParser.AssignmentStmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.AssignmentRHSContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitAssignmentRHS(JavaliParser.AssignmentRHSContext ctx);

	/**
	 * Visit a {@link JavaliParser.WriteStmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitWriteStmt(JavaliParser.WriteStmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.IfStmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitIfStmt(JavaliParser.IfStmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.WhileStmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitWhileStmt(JavaliParser.WhileStmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.ReturnStmtContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitReturnStmt(JavaliParser.ReturnStmtContext ctx);

	/**
	 * Visit a {@link JavaliParser.NewExprContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitNewExpr(JavaliParser.NewExprContext ctx);

	/**
	 * Visit a {@link JavaliParser.ReadExprContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitReadExpr(JavaliParser.ReadExprContext ctx);

	/**
	 * Visit a {@link JavaliParser.CASTContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitCast(JavaliParser.CASTContext ctx);

	/**
	 * Visit a {@link JavaliParser.UNARY_OPContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitUnaryOp(JavaliParser.UNARY_OPContext ctx);

	/**
	 * Visit a {@link JavaliParser.BINARY_OPContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitBinaryOp(JavaliParser.BINARY_OPContext ctx);

	/**
	 * Visit a {@link JavaliParser.MISCContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitMisc(JavaliParser.MISCContext ctx);

	/**
	 * Visit a {@link JavaliParser.TermContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitTerm(JavaliParser.TermContext ctx);

	/**
	 * Visit a {@link JavaliParser.UNQUALIFIED_METHODCALLContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitUnqualifiedMethodCall(JavaliParser.UNQUALIFIED_METHODCALLContext ctx);

	/**
	 * Visit a {@link JavaliParser.ELEM_SELECTORContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitElemSelector(JavaliParser.ELEM_SELECTORContext ctx);

	/**
	 * Visit a {@link JavaliParser.VARIABLEContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitVariable(JavaliParser.VARIABLEContext ctx);

	/**
	 * Visit a {@link JavaliParser.THISContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitThis(JavaliParser.THISContext ctx);

	/**
	 * Visit a {@link JavaliParser.FIELD_SELECTORContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitFieldSelector(JavaliParser.FIELD_SELECTORContext ctx);

	/**
	 * Visit a {@link JavaliParser.QUALIFIED_METHODCALLContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitQualifiedMethodCall(JavaliParser.QUALIFIED_METHODCALLContext ctx);

	/**
	 * Visit a {@link JavaliParser.TypeContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitType(JavaliParser.TypeContext ctx);

	/**
	 * Visit a {@link JavaliParser.ReferenceTypeContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitReferenceType(JavaliParser.ReferenceTypeContext ctx);

	/**
	 * Visit a {@link JavaliParser.ArrayTypeContext} parse tree.
	 *
	 * @param ctx The parse tree.
	 * @return The visitor result.
	 */
	T visitArrayType(JavaliParser.ArrayTypeContext ctx);
}
