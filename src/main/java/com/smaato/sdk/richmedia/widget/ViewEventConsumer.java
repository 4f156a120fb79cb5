/*
 * Forwards a value, with the stored view, to one of three static RichMediaAdContentView handlers.
 * Type 0 casts it to Whatever, type 1 to ResizeState, and any other type to DialogHelper; a
 * mismatched value throws ClassCastException.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewEventConsumer implements Consumer<Object> {

    public final int eventType;
    public final RichMediaAdContentView view;

    public ViewEventConsumer(final RichMediaAdContentView view, final int eventType) {
        this.eventType = eventType;
        this.view = view;
    }

    @Override
    public final void accept(final Object value) {
        switch (eventType) {
            case 0: RichMediaAdContentView.onViewEvent(view, (Whatever) value); break;
            case 1: RichMediaAdContentView.onResizeState(view, (ResizeState) value); break;
            default: RichMediaAdContentView.onDialogHelper(view, (DialogHelper) value);
        }
    }
}
