package app.callback;

/** Receives a tap on a list item, by its adapter position. */
public interface AdCloseCallback {
    void onItemClick(int position);
}
