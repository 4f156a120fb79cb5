package controllers;

import android.content.Context;

import api.ApiMarker;
import app.work.constraints.NetworkState;
import tracking.ConstraintTracker;

/** The network-not-roaming constraint: work is held while the network is down or roaming. */
public final class AdLoader extends AppLog {
    public AdLoader(Context context, ApiMarker taskExecutor) {
        super(new ConstraintTracker());
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.connected || !state.notRoaming;
    }
}
