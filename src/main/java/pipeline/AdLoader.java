package pipeline;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/** The start of a chain: the callable, run as a Single on the scheduler given to register or scheduleOn. */
public final class AdLoader {
    public final Callable<?> callable;

    public AdLoader(Callable<?> callable) {
        this.callable = callable;
    }

    public ChannelAdapter register(Scheduler scheduler) {
        return new ChannelAdapter(Single.fromCallable(callable), scheduler, 1);
    }

    public ChannelAdapter scheduleOn(Scheduler scheduler) {
        return register(scheduler);
    }
}
