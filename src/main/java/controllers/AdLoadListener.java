package controllers;

import android.content.Context;

import api.ApiMarker;
import app.work.constraints.NetworkState;
import tracking.ConstraintTracker;

/** The network-metered constraint: work is held while the network is down or unmetered. */
public final class AdLoadListener extends AppLog {
    public AdLoadListener(Context context, ApiMarker taskExecutor) {
        super(new ConstraintTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.connected || !state.metered;
    }
}
