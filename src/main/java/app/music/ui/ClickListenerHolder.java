/*
 * A FontCallback subtype that carries one View.OnClickListener, fixed at construction.
 */
package app.music.ui;

import android.view.View;

import app.drawable.FontCallback;

public final class ClickListenerHolder extends FontCallback {
    public final View.OnClickListener listener;

    public ClickListenerHolder(View.OnClickListener listener) {
        this.listener = listener;
    }
}
