package app.runtime;

/** Listens to a renderer's events: each comes with its kind and its values. */
public interface Emitter {
    void onEvent(int kind, Object... values);
}
