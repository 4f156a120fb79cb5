package app.platform;

import android.content.Context;

/** The app that an installation belongs to: its context and app id. */
public final class InstallationContext {
    public final Context context;
    private final String appId;

    public InstallationContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void validateContext() {
        if (context == null) {
            throw new IllegalStateException("The installation context has no Context");
        }
    }

    public String getAppId() {
        return appId;
    }
}
