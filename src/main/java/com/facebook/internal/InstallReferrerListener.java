/*
 * Reads and logs the install referrer once the referrer client reports that setup has finished,
 * then ends the client connection.
 */
package com.facebook.internal;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.core.Logger2;

/**
 * The install referrer connection's listener of InstallReferrerTask: once set up, reads the referrer, logs
 * it and closes the connection.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;

    public InstallReferrerListener(Object owner, InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any result code other than OK returns at once, before the referrer is read.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            ReferrerDetails details = client.getInstallReferrer();
            String referrer = details.getInstallReferrer();
            Logger2.info(Logger2.defaultTag, referrer);
        } catch (Exception e) {
            // Any exception from reading the referrer is logged with its stack rather than
            // rethrown.
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        } finally {
            // Sits in finally, so the connection ends whether the read succeeds or
            // getInstallReferrer throws.
            client.endConnection();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
