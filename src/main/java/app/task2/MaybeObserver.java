/*
 * Callbacks for a source that may succeed with a value, complete empty, or fail.
 */
package app.task2;

import io.reactivex.rxjava3.disposables.Disposable;

public interface MaybeObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object t);

    void onError(Throwable e);

    void onComplete();
}
