package scheduling;

import java.util.Set;

/** How a job is scheduled: its delay, the longest delay allowed, and its flags. */
public final class ScheduleConfig {
    public final Long delta;
    public final Long maxAllowedDelay;
    public final Set<?> flags;

    public ScheduleConfig(Long delta, Long maxAllowedDelay, Set<?> flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
