package pipeline;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import app.rx.ScheduledTask;

/** A Single moved to a scheduler, as app.rx.ScheduledTask is. */
public final class ChannelAdapter extends ScheduledTask {
    public ChannelAdapter(Single<?> upstream, Scheduler scheduler, int mode) {
        super(upstream, scheduler, mode);
    }
}
