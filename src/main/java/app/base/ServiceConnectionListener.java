package app.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.core.Logger2;

/** The connection of a screen to one of the app's services; kind tells the services apart in the log. */
public final class ServiceConnectionListener implements ServiceConnection {
    public final Activity activity;
    public final int kind;

    public ServiceConnectionListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger2.info(Logger2.defaultTag, String.valueOf(name));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger2.info(Logger2.defaultTag, String.valueOf(name));
    }
}
