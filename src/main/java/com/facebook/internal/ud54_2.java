package com.facebook.internal;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.core.Logger2;

/**
 * The install referrer connection's listener of InstallReferrerTask (owner): once set up, reads the referrer, logs
 * it and closes the connection.
 */
public final class ud54_2 implements InstallReferrerStateListener {
    public final Object owner;
    public final InstallReferrerClient client;
    /** The referrer read; null until the connection is set up. */
    public String referrer;

    public ud54_2(Object owner, InstallReferrerClient client) {
        this.owner = owner;
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            ReferrerDetails details = client.getInstallReferrer();
            referrer = details.getInstallReferrer();
            Logger2.info(Logger2.defaultTag, referrer);
        } catch (Exception e) {
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        } finally {
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
