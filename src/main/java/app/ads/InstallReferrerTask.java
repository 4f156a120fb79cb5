package app.ads;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.internal.ud54_2;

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
            installReferrerClient.startConnection(new ud54_2(this, installReferrerClient));
            return;
        }
        catch (Exception exception) {
            Logger2.errorWithThrowable(Logger2.defaultTag, exception);
            return;
        }
    }
}
