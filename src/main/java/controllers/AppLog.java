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
    public boolean lastMet;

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
            synchronized (tracker.lock) {
                if (tracker.listeners.remove(this) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking();
                }
            }
        } else {
            tracker.addListener(this);
        }
        notifyCallback(callback, currentValue);
    }

    public void notifyCallback(AdUnitLoader callback, Object value) {
        if (callback != null && !workSpecIds.isEmpty()) {
            lastMet = value != null && !isConstrained(value);
        }
    }
}
