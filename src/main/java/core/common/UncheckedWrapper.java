/*
 * Unchecked exception type that adds no fields or methods to RuntimeException.
 */
package core.common;

public final class UncheckedWrapper extends RuntimeException {}
