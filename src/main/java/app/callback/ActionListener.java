package app.callback;

/** Told that the user confirmed an action (a delete or cancel confirmation dialog). */
public interface ActionListener {
    void onComplete();
}
