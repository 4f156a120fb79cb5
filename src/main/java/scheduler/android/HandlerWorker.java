/*
 * Posts tasks to an Android Handler and can cancel all of them at once. timeout wraps each task in
 * a HandlerRunnable, tags its message with this worker and posts it after the given delay. dispose
 * sets the flag and removes every message carrying that tag. Once disposed, timeout posts nothing
 * and returns EmptyDisposable.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.task2.AbstractTimeoutSubscriber;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

public final class HandlerWorker extends AbstractTimeoutSubscriber {

    public final Handler handler;
    public final boolean async;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public final Disposable timeout(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        HandlerRunnable handlerRunnable = new HandlerRunnable(this.handler, run);
        Message msg = Message.obtain(this.handler, handlerRunnable);
        // Tags the message so dispose() can remove everything this worker posted.
        msg.obj = this;
        if (this.async) {
            msg.setAsynchronous(true);
        }
        // The conversion truncates: 1500 microseconds becomes 1 ms. Handler treats a negative
        // delay as zero.
        this.handler.sendMessageDelayed(msg, unit.toMillis(delay));
        // Checking again after posting covers a dispose() on another thread that ran between the
        // first check and the send and may have missed this message.
        if (this.disposed) {
            this.handler.removeCallbacks(handlerRunnable);
            return EmptyDisposable.INSTANCE;
        }
        return handlerRunnable;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // Removes both runnables and plain messages whose obj is this worker; a task that is
        // already running is not stopped.
        this.handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
