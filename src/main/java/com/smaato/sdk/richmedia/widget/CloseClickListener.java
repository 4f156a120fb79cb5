/*
 * Connects the close button of a ResizeState's ClosableView to that state's listener, passing the
 * close button along. The listener field is read at click time, so a listener assigned after
 * construction still receives the click.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;

public final class CloseClickListener implements ClosableView.OnCloseClickListener {

    public final ResizeState manager;

    public CloseClickListener(final ResizeState manager) {
        this.manager = manager;
    }

    @Override
    public final void onCloseClick() {
        Objects.onNotNull(manager.listener, listener -> listener.onCloseClicked(manager.closableView.getCloseButton()));
    }
}
