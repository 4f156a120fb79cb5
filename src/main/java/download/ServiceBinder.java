package download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.core.Logger2;

/**
 * Keeps the full home bound to its services: kind 0 the playback service, 1 the download service.
 */
public final class ServiceBinder implements ServiceConnection {
    public final int kind;

    public ServiceBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger2.info(Logger2.defaultTag, "bound " + name);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger2.info(Logger2.defaultTag, "unbound " + name);
    }
}
