package presentation;

import android.content.Context;

import callbacks.Config;

/** A component built from a context, its settings and its presenter. */
public final class Component {
    public final Context context;
    public final Config config;
    public final Presenter presenter;

    public Component(Context context, Config config, Presenter presenter) {
        this.context = context;
        this.config = config;
        this.presenter = presenter;
    }
}
