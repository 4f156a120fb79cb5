// Stand-in for Firebase Crashlytics' crash handler: the thread on which crash reports are handled.
package handlers;

import android.os.Handler;

public class CrashReportHandler {
    public final Object owner;
    public final Object host;
    public final Handler handler;

    public CrashReportHandler(Object owner, Object host, Handler handler) {
        this.owner = owner;
        this.host = host;
        this.handler = handler;
    }
}
