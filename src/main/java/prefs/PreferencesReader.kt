package prefs

import kotlinx.coroutines.flow.first

class PreferencesReader(
    private val store: PreferencesHolder
) {

    // читает текущие настройки и передаёт владельцу их копию
    suspend fun read() {

        // first() takes one snapshot and stops collecting, so later changes aren't seen
        val preferences = store.dataStore.data.first()
        store.updatePreferences(preferences.toPreferences())
    }
}
