/*
 * Delivers one resize event to a ResizeManager.Listener, always passing the close button of the
 * state's ClosableView. Type 0 reports a close click and any other type a completed resize.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class NotifyListenerConsumer implements Consumer<ResizeManager.Listener> {

    public final int eventType;
    public final ResizeState manager;

    public NotifyListenerConsumer(final ResizeState manager, final int eventType) {
        this.eventType = eventType;
        this.manager = manager;
    }

    @Override
    public final void accept(final ResizeManager.Listener listener) {
        switch (eventType) {
            case 0: listener.onCloseClicked(manager.closableView.getCloseButton()); break;
            default: listener.onResized(manager.closableView.getCloseButton());
        }
    }
}
