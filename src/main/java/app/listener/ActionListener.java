package app.listener;

import app.callback.ConfirmListener;

/** Told that the user confirmed or cancelled a dialog. */
public interface ActionListener extends ConfirmListener {
    void onCancel();
}
