/*
 * Unchecked exception carrying a parse error message prefixed by its line.
 */
package cd.frontend.parser;

public class ParseFailure extends RuntimeException {
	public ParseFailure(int line, String message) {
		super(String.format("Parse failure on line %d: %s", line, message));
	}
}
