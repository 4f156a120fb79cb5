package layoutsolver;

/** A variable of the layout solver's goal row, with its strength in each priority. */
public final class GoalVariable {
    public final float[] strengthVector = new float[9];
}
