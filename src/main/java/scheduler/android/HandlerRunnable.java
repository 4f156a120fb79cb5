/*
 * Wraps a Runnable so it can be posted to an Android Handler and cancelled as an RxJava
 * Disposable. The handler runs it on its own thread, and dispose() takes it back off the queue.
 */
package scheduler.android;

import android.os.Handler;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerRunnable
        implements Runnable, Disposable {

    public final Handler handler;
    public final Runnable runnable;
    public volatile boolean disposed;

    public HandlerRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            this.runnable.run();
        } catch (Throwable t) {
            // Any throwable is passed to AppHelpers.onUnhandledError and never propagates into the Looper.
            com.bumptech.glide.AppHelpers.onUnhandledError(t);
        }
    }

    @Override
    public final void dispose() {
        // Removal matches this wrapper by identity, so it only drops the task if it has not yet
        // been taken off the queue; a run already in progress is not stopped.
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
