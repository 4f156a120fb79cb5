/*
 * Runnable that opens a Play Install Referrer connection with the application context and hands
 * the outcome to a listener, logging any exception raised while doing so.
 */
package app.ads;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.internal.InstallReferrerListener;

import app.core.Logger2;
import huam.hero.offline.roplix.Xixi1App;

public final class InstallReferrerTask
implements Runnable {
    public InstallReferrerTask() {
    }

    @Override
    public final void run() {
        try {
            InstallReferrerClient installReferrerClient = InstallReferrerClient.newBuilder(Xixi1App.getContext()).build();
            // startConnection returns at once; the listener gets this task and the client so it
            // can handle the result later.
            installReferrerClient.startConnection(new InstallReferrerListener(this, installReferrerClient));
            return;
        }
        catch (Exception exception) {
            Logger2.errorWithThrowable(Logger2.defaultTag, exception);
            return;
        }
    }
}
