package app.drawable;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import future.FutureBase;
import future.ListenerNode;
import future.WaiterNode;

import playlist.PlaylistFragment;

import pending.PendingFuture;
import pending.PendingListener;
import pending.PendingWaiter;

import format.MessageFormatter;

import album.AlbumViewHolder;

public abstract class FontCallback {
    public FontCallback(Object o) {
    }

    public FontCallback(MessageFormatter formatter) {
    }

    public abstract void onFontRetrievalFailed(int i);

    public abstract void onFontRetrieved(Typeface typeface);

    public void onProgress(int status) {
    }

    public final void notifyFailed(final int i) {
        new Handler(Looper.getMainLooper()).post(new PlaylistFragment(this, i, 0));
    }

    public final void notifyFontLoaded(final Typeface tf) {
        new Handler(Looper.getMainLooper()).post(new AlbumViewHolder(1, this, tf));
    }

    // Rejects interfaces and abstract classes before they are instantiated reflectively.
    public static void assertInstantiable(Class c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: "
                    .concat(c.getName()));
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: "
                    .concat(c.getName()));
        }
    }

    public abstract boolean casListeners(FutureBase future, ListenerNode expect, ListenerNode update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract boolean casPendingWaiters(PendingFuture future, PendingWaiter expect, PendingWaiter update);

    public abstract boolean casWaiters(FutureBase future, WaiterNode expect, WaiterNode update);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract boolean casValue(FutureBase future, Object expect, Object update);

    public void onStarted() {
    }

    public void onResult(Object o) {
    }

    public void onEvent(String key, String label, double value, String code, int level, String detail, String extra) {
    }

    public void onError(Object o) {
    }

    public void onCompleted() {
    }

    public abstract boolean casPendingListeners(PendingFuture future, PendingListener expect, PendingListener update);

    public abstract boolean casPendingValue(PendingFuture future, Object expect, Object update);

    public void onCancelled() {
    }

    public abstract void putPendingThread(PendingWaiter waiter, Thread thread);

    public abstract Object newInstance(Class c) throws IllegalAccessException, InvocationTargetException;

    public void onReset() {
    }

    public abstract void putPendingNext(PendingWaiter waiter, PendingWaiter next);
}
