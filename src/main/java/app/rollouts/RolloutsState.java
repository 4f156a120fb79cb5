package app.rollouts;

import java.util.Set;

/** The rollout assignments that the active remote config holds. */
public final class RolloutsState {
    public final Set<RolloutEntryBuilder.Entry> assignments;

    public RolloutsState(Set<RolloutEntryBuilder.Entry> assignments) {
        this.assignments = assignments;
    }
}
