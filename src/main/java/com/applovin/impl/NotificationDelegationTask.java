/*
 * Sets or clears the notification delegate on Android 10 (API 29) and above, then completes the
 * task source whatever happened, so anyone waiting on its task is always released.
 */
package com.applovin.impl;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Hands the app's notifications to Play services or takes them back, then completes the source. */
public final class NotificationDelegationTask implements Runnable {
    /**
     * The package named as the notification delegate.
     */
    public static final String DELEGATE = "com.google.android.gms";
    public final Context context;
    /**
     * true sets the delegate; false clears it.
     */
    public final boolean enabled;
    public final TaskCompletionSource<Void> source;
    public final int kind;

    public NotificationDelegationTask(Context context, boolean enabled, TaskCompletionSource<Void> source, int kind) {
        this.context = context;
        this.enabled = enabled;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // setNotificationDelegate exists from API 29; on older versions nothing changes, but
            // the source is still completed.
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (enabled) {
                    manager.setNotificationDelegate(DELEGATE);
                } else if (DELEGATE.equals(manager.getNotificationDelegate())) {
                    manager.setNotificationDelegate(null);
                }
            }
        } finally {
            // trySetResult does not throw if the source is already complete. Because it runs in
            // finally, an exception from the manager still propagates after the source completes.
            source.trySetResult(null);
        }
    }
}
