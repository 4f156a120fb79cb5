/*
 * Writes one stored value into a mutable preferences set, then passes the set to the holder.
 */
package prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceWriter(
    private val prefKey: Preferences.Key<Any>,
    private val store: PreferencesHolder,
    private val newValue: Any?
) {
    suspend fun write(prefs: MutablePreferences) {
        // A null value removes the key instead of storing it.
        newValue?.run { prefs[prefKey] = this } ?: prefs.remove(prefKey)
        store.updatePreferences(prefs)
    }
}
