package app.rollouts;

/** Flags of a rollout assignment. */
public final class RolloutFlags {
    public static final int DEFAULT = 0;

    private RolloutFlags() {
    }
}
