/*
 * Performs one deferred step for a ResizeState. Type 0 tells the current listener that the resize
 * finished, passing the close button, and any other type detaches the ClosableView from its
 * parent. The listener is read when the runnable runs, not when it is created.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.util.ViewUtils;

public final class ViewRunnable implements Runnable {

    public final int type;
    public final ResizeState manager;

    public ViewRunnable(final ResizeState manager, final int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: Objects.onNotNull(manager.listener, listener -> listener.onResized(manager.closableView.getCloseButton()));
                break;
            default: ViewUtils.removeFromParent(manager.closableView);
        }
    }
}
