/*
 * Base class of default hooks. Font results are posted to the main looper before onFontRetrieved
 * or onFontRetrievalFailed run, and the progress and lifecycle hooks do nothing. Every cas and put
 * method for future and waiter nodes throws UnsupportedOperationException until a subclass
 * overrides it. createInstance builds objects through a no-arg constructor after
 * assertInstantiable rejects interfaces and abstract classes.
 */
package app.drawable;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Modifier;

import future.FutureBase;
import future.ListenerNode;
import future.WaiterNode;

import pending.PendingFuture;
import pending.PendingListener;
import pending.PendingWaiter;

import format.MessageFormatter;


public abstract class FontCallback {
    public FontCallback() {
    }

    /**
     * The argument is ignored; this constructor behaves like the no-arg one.
     */
    public FontCallback(Object o) {
    }

    public FontCallback(MessageFormatter formatter) {
    }

    public void onFontRetrievalFailed(int i) {
    }

    public void onFontRetrieved(Typeface typeface) {
    }

    public void onProgress(int status) {
    }

    public final void notifyFailed(final int i) {
        // Posting defers the hook to a later turn of the main-thread loop, even when called on the
        // main thread, so it never runs inside the caller's frame.
        new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(i));
    }

    public final void notifyFontLoaded(final Typeface tf) {
        new Handler(Looper.getMainLooper()).post(() -> onFontRetrieved(tf));
    }

    // Rejects interfaces and abstract classes before they are instantiated reflectively.
    public static void assertInstantiable(Class c) {
        int modifiers = c.getModifiers();
        // The interface test must come first: interfaces also carry the abstract modifier, so
        // checking abstract first would report them with the wrong message.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: "
                    .concat(c.getName()));
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: "
                    .concat(c.getName()));
        }
    }

    public boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update) {
        // The default throws; a subclass that backs the futures must override every cas and put
        // method it uses.
        throw new UnsupportedOperationException();
    }

    public void putNext(WaiterNode waiter, WaiterNode next) {
        throw new UnsupportedOperationException();
    }

    public boolean casPendingWaiters(PendingFuture future, PendingWaiter expect, PendingWaiter update) {
        throw new UnsupportedOperationException();
    }

    public boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update) {
        throw new UnsupportedOperationException();
    }

    public void putThread(WaiterNode waiter, Thread thread) {
        throw new UnsupportedOperationException();
    }

    public boolean casValue(FutureBase future, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    public void onStarted() {
    }

    public void onResult(Object o) {
    }

    public void logEvent(String key, String label, double value, String code, int level, String detail, String extra) {
    }

    public void onValue(Object o) {
    }

    public void onFinished() {
    }

    public boolean casPendingListeners(PendingFuture future, PendingListener expect, PendingListener update) {
        throw new UnsupportedOperationException();
    }

    public boolean casPendingValue(PendingFuture future, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    public void onStop() {
    }

    public void putPendingThread(PendingWaiter waiter, Thread thread) {
        throw new UnsupportedOperationException();
    }

    public Object createInstance(Class c) throws Exception {
        assertInstantiable(c);
        // getDeclaredConstructor throws NoSuchMethodException when the class has no no-arg
        // constructor. Reflection failures propagate as the declared Exception, and newInstance
        // wraps a constructor's own exception in InvocationTargetException.
        return c.getDeclaredConstructor().newInstance();
    }

    public void onReset() {
    }

    public void putPendingNext(PendingWaiter waiter, PendingWaiter next) {
        throw new UnsupportedOperationException();
    }
}
