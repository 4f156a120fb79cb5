// Stand-in for Firebase Analytics' FirebaseAnalytics: keeps the events and user properties it is
// given. The app reaches them through the field ಪ: zza(name, params) logs an event, zzb(name, value)
// sets a user property.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Logged events, in order: name and parameters. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();
    public final Recorder ಪ = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? new Bundle() : new Bundle(params)));
    }

    public final class Recorder {
        public void zza(String name, Bundle params) {
            logEvent(name, params);
        }

        public void zzb(String name, String value) {
            userProperties.put(name, value);
        }
    }
}
