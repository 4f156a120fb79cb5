package layoutsolver;

/** The goal row of the layout solver. */
public final class GoalRow {
}
