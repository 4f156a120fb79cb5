/*
 * Holds what a resize works with: the target view, the requested rectangle, a logger, an optional
 * listener, and a ClosableView built from the target's context. The constructor wires that view's
 * close button to a CloseClickListener, which reads listener at click time, so the listener can be
 * set later.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

public final class ResizeState {

    public final View view;
    public final ClosableView closableView;
    public final Rect rect;
    /**
     * Null until assigned; it is the only field here that is not final.
     */
    public ResizeManager.Listener listener;
    public final Logger logger;

    public ResizeState(@NonNull Logger logger, @NonNull FrameLayout view, @NonNull Rect rect) {
        this.logger = Objects.requireNonNull(logger);
        this.view = Objects.requireNonNull(view);
        this.rect = Objects.requireNonNull(rect);
        closableView = new ClosableView(view.getContext());
        closableView.setOnCloseClickListener(new CloseClickListener(this));
    }
}
