package threads;

import android.os.HandlerThread;

/** A named thread with a looper. */
public final class Sized extends HandlerThread {
    public Sized(String name) {
        super(name);
    }
}
