package app.loader;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/** Keeps the subscriptions of the loads that a screen starts, so that they can be disposed together. */
public final class PageLoader implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public PageLoader(int kind) {
    }

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public boolean load(Disposable disposable) {
        return add(disposable);
    }

    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
