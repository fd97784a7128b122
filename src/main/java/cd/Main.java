package cd;

import cd.frontend.parser.JavaliAstVisitor;
import cd.frontend.parser.JavaliLexer;
import cd.frontend.parser.JavaliParser;
import cd.frontend.parser.ParseFailure;
import cd.ir.Ast;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * The start: parses each Javali file named on the command line and prints its class declarations.
 */
public class Main {

	/** Stops lexing and parsing at the first error, with the line ANTLR reports. */
	private static final BaseErrorListener FAIL = new BaseErrorListener() {
		@Override
		public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
				int charPositionInLine, String message, RecognitionException e) {
			throw new ParseFailure(line, message);
		}
	};

	/**
	 * Parses a Javali program into its class declarations, in source order.
	 */
	@SuppressWarnings("unchecked")
	public static List<Ast.ClassDecl> parse(Reader source) throws IOException {
		JavaliLexer lexer = new JavaliLexer(CharStreams.fromReader(source));
		lexer.removeErrorListeners();
		lexer.addErrorListener(FAIL);
		JavaliParser parser = new JavaliParser(new CommonTokenStream(lexer));
		parser.removeErrorListeners();
		parser.addErrorListener(FAIL);
		JavaliParser.UnitContext unit = parser.unit();
		JavaliAstVisitor visitor = new JavaliAstVisitor();
		visitor.visit(unit);
		return visitor.classDecls;
	}

	public static void main(String[] args) throws IOException {
		try {
			for (String file : args) {
				try (Reader source = Files.newBufferedReader(Path.of(file))) {
					for (Ast.ClassDecl classDecl : parse(source)) {
						System.out.println(classDecl);
					}
				}
			}
		} catch (ParseFailure failure) {
			System.err.println(failure.getMessage());
			System.exit(1);
		}
	}
}
