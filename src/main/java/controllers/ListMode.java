package controllers;

import android.content.Context;

import api.ApiMarker;
import tracking.ConstraintTracker;

/**
 * A constraint on a yes/no device state, by kind: 0 charging, 1 battery not low, 2 network
 * connected, 3 network unmetered, 4 storage not low. Work is held while the state is false.
 */
public final class ListMode extends AppLog {
    public final int kind;

    public ListMode(Context context, ApiMarker taskExecutor, int kind) {
        super(new ConstraintTracker());
        this.kind = kind;
    }

    @Override
    public boolean isConstrained(Object value) {
        return !(Boolean) value;
    }
}
