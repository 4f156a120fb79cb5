/*
 * Callbacks for a source that ends in exactly one success value or one error.
 */
package app.task2;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleObserver {

    void onSubscribe(Disposable d);

    void onSuccess(Object t);

    void onError(Throwable e);
}
