package app.analytics;

import android.os.Bundle;

/** Receives the analytics events that the app logs: name and parameters. */
public interface AnalyticsListener {
    void onEvent(String name, Bundle params);
}
