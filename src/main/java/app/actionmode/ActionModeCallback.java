package app.actionmode;

import androidx.appcompat.view.ActionMode;

/** The callback of a support action mode (appcompat's ActionMode.Callback). */
public interface ActionModeCallback extends ActionMode.Callback {
}
