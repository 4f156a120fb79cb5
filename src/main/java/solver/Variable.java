package solver;

/** A variable of a layout solver. */
public final class Variable {
}
