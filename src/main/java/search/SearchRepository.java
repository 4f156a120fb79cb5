package search;

import java.util.concurrent.Callable;

import app.callback.AdCallback;
import app.search2.ResultTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import pipeline.Pipeline;

/**
 * The video search: search(query, continuation, callback) loads the next page of results. As a
 * Callable it gives one of Rx's shared schedulers for the start-up set-up: kind 19 the
 * computation scheduler, any other kind the new-thread one.
 */
public final class SearchRepository implements Callable<Object> {
    public final int kind;

    public SearchRepository(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 19 ? Schedulers.computation() : Schedulers.newThread();
    }

    public static Pipeline search(String query, String continuation, AdCallback callback) {
        Single<Object> page = Single.fromCallable(new ResultTask(continuation, query, ResultTask.TYPE_SEARCH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(callback::onSuccess)
                .doOnError(callback::onError);
        return new Pipeline(page, Functions.EMPTY_ACTION);
    }
}
