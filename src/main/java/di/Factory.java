package di;

import app.inject.Provider;

/** A provider that builds its instance from other providers. */
public interface Factory extends Provider {
}
