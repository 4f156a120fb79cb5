/*
 * Sets a PreferenceStore's mode field to 1 through a static helper.
 */
package app.chartboost.prefs;

import android.annotation.SuppressLint;

import storage.PreferenceStore;

public abstract class PreferenceHelper {
	@SuppressLint("WrongConstant")
	public static void setPrivateMode(PreferenceStore preferences) {
		preferences.mode = 1;
	}
}
