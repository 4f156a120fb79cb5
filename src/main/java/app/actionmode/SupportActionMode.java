package app.actionmode;

import androidx.appcompat.view.ActionMode;

/** An action mode of the support library (appcompat's ActionMode). */
public abstract class SupportActionMode extends ActionMode {
}
