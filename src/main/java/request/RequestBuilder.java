package request;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

/**
 * The start of a chain: the callable, run on the scheduler given to withType.
 */
public final class RequestBuilder {
    public final Callable<?> source;

    public RequestBuilder(Callable<?> source) {
        this.source = source;
    }

    public AdLoader withType(Scheduler scheduler) {
        return new AdLoader(Single.fromCallable(source), scheduler, 1);
    }
}
