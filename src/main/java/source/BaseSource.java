package source;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import pipeline.ChannelAdapter;

/** The start of a chain: the callable, run as a Single on the scheduler given to subscribeOn. */
public abstract class BaseSource {
    public final Callable<?> callable;

    protected BaseSource(Callable<?> callable) {
        this.callable = callable;
    }

    public ChannelAdapter subscribeOn(Scheduler scheduler) {
        return new ChannelAdapter(Single.fromCallable(callable), scheduler, 1);
    }
}
