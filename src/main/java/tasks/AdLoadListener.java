package tasks;

import android.os.Handler;

/** A listener whose delayed tasks run on its handler. */
public final class AdLoadListener {
    public final Handler handler;

    public AdLoadListener(Handler handler) {
        this.handler = handler;
    }
}
