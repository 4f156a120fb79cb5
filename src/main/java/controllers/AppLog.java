package controllers;

import java.util.ArrayList;
import java.util.Collection;

import tracking.ConstraintTracker;

/**
 * Controls one constraint of work: the ids of the work that waits on it, the tracker of its device
 * state and the last state seen.
 */
public abstract class AppLog {
    public final ArrayList<String> workSpecIds = new ArrayList<>();
    public final ConstraintTracker tracker;
    public AdUnitLoader callback;
    public Object currentValue;

    protected AppLog(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean isConstrained(Object value);

    public void replace(Collection work) {
        workSpecIds.clear();
        for (Object spec : work) {
            workSpecIds.add(String.valueOf(spec));
        }
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
    }

    public void notifyCallback(AdUnitLoader callback, Object value) {
    }
}
