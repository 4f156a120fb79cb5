/*
 * Hooks for when a support action mode starts or finishes, and for creating one from a callback.
 */
package app.click;

import app.actionmode.ActionModeCallback;
import app.actionmode.SupportActionMode;

public interface ActionModeCallbacks {
    void onSupportActionModeStarted(SupportActionMode mode);
    void onSupportActionModeFinished(SupportActionMode mode);
    SupportActionMode onWindowStartingSupportActionMode(ActionModeCallback callback);
}
