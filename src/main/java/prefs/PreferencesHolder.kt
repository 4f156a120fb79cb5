package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Holds a preferences data store and the last snapshot of its preferences read or written. */
class PreferencesHolder(val dataStore: DataStore<Preferences>) {
    var preferences: Preferences? = null

    fun updatePreferences(preferences: Preferences) {
        this.preferences = preferences
    }
}
