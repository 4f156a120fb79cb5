package api;

import app.click.CallbackDispatcher;
import app.search2.ResultTask;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The video search: one page of results for the words, from the page token on, handed to the callback (a failure ends the search after the callback is told). */
public final class SearchApi {
    private SearchApi() {
    }

    public static Maybe<Object> search(String query, String pageToken, CallbackDispatcher callback) {
        return Single.fromCallable(new ResultTask(pageToken, query, ResultTask.TYPE_SEARCH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(callback::onSuccess)
                .doOnError(callback::onError)
                .onErrorComplete();
    }
}
