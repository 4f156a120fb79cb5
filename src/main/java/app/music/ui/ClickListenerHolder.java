package app.music.ui;

import android.view.View;

import fonts.TypefaceCallback;

public final class ClickListenerHolder extends TypefaceCallback {
    public final View.OnClickListener listener;

    public ClickListenerHolder(View.OnClickListener listener) {
        this.listener = listener;
    }
}
