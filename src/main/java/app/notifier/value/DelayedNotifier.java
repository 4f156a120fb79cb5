/*
 * Delays each new value by delayMillis on the given handler before passing it to the base
 * ChangeNotifier. Each call works under the base lock: it first hands any earlier pending task to
 * the watchdog, then builds a new pending task and posts it. The task reaches the base class
 * through deliverValue and superNewValue.
 */
package app.notifier.value;

import android.os.Handler;

import com.smaato.sdk.banner.view.u99c_2;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.core.util.ua9c_2;

public final class DelayedNotifier extends ChangeNotifier {

    public final Handler handler;
    public final long delayMillis;
    public final u99c_2 watchdog;
    public ua9c_2 pendingTask;

    public DelayedNotifier(Object initialValue, long delayMillis, Handler handler) {
        super(initialValue);
        this.handler = Objects.requireNonNull(handler);
        this.delayMillis = delayMillis;
        this.watchdog = new u99c_2(8, this, handler);
    }

    // Used by the delayed task to hand the value to the base notifier.
    public static void deliverValue(DelayedNotifier notifier, Object value) {
        notifier.superNewValue(value);
    }

    @Override
    public void newValue(Object value) {
        synchronized (lock) {
            Objects.onNotNull(this.pendingTask, this.watchdog);
            pendingTask = new ua9c_2(1, this, value);
            handler.postDelayed(pendingTask, delayMillis);
        }
    }

    /**
     * Needed because the static deliverValue cannot call super.newValue directly.
     */
    private void superNewValue(Object value) {
        super.newValue(value);
    }
}
