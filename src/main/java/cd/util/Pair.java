package cd.util;

/**
 * A plain pair of two values, such as a formal parameter's type and name.
 */
public record Pair<A, B>(A first, B second) {
}
