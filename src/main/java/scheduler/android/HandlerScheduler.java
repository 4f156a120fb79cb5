/*
 * RxJava-style Scheduler that runs work on the thread of a given Android Handler. createWorker
 * returns an asynchronous HandlerWorker over the same handler. scheduleDirect posts a single task
 * as an asynchronous message and returns its HandlerRunnable, so the caller can cancel it.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import app.task2.AbstractTimeoutSubscriber;
import app.task2.Scheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final AbstractTimeoutSubscriber createWorker() {
        return new HandlerWorker(this.handler, true);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        HandlerRunnable handlerRunnable = new HandlerRunnable(this.handler, runnable);
        Message message = Message.obtain(this.handler, handlerRunnable);
        // Asynchronous messages are not held back by the Looper's sync barriers.
        message.setAsynchronous(true);
        // unit.toMillis(0) is 0 for every unit, so the task is always queued with no delay. The
        // unit only takes part in the null check above.
        this.handler.sendMessageDelayed(message, unit.toMillis(0));
        return handlerRunnable;
    }
}
