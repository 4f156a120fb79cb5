/*
 * Holds one HandlerScheduler bound to the main Looper, shared by every call to uiThread().
 */
package scheduler.android;

import android.os.Handler;
import android.os.Looper;

public abstract class MainSchedulers {
    public static final HandlerScheduler main = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    public static HandlerScheduler uiThread() {
        return main;
    }
}
