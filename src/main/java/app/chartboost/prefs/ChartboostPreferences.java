/*
 * Wraps a PreferenceStore named "chartboost", built on the application context so no activity
 * context is held.
 */
package app.chartboost.prefs;

import android.content.Context;

import storage.PreferenceStore;

public final class ChartboostPreferences {
	public final PreferenceStore preferences;

	public ChartboostPreferences(Context context) {
		this.preferences =
			new PreferenceStore(context.getApplicationContext(), "chartboost");
	}
}
