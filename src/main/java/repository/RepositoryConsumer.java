package repository;

import app.core.AppPrefs;
import app.core.HashUtils;
import app.db.binding.DataRepository;

import io.reactivex.rxjava3.functions.Consumer;

/** Takes the result of the repository's start-up task: a country code is kept in the repository and saved. */
public final class RepositoryConsumer implements Consumer<Object> {
    public final DataRepository repository;
    public final int kind;

    public RepositoryConsumer(DataRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (result instanceof String && !HashUtils.isEmpty((String) result)) {
            repository.primary = result;
            AppPrefs.prefs().edit().putString(AppPrefs.countryKey, (String) result).commit();
        }
    }
}
