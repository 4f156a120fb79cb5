/*
 * Forwards a Whatever value, together with the view and callback fixed at construction, to
 * RichMediaAdContentView's static handlers. Event type 0 goes to onCallbackEvent and every other
 * type to onCallbackErrorEvent.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class CallbackConsumer implements Consumer<Object> {

    /**
     * Only 0 is singled out, so any other value, not just 1, selects the error path.
     */
    public final int eventType;
    public final RichMediaAdContentView view;
    public final RichMediaAdContentView.Callback callback;

    public CallbackConsumer(final RichMediaAdContentView view, final RichMediaAdContentView.Callback callback, final int eventType) {
        this.eventType = eventType;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void accept(final Object value) {
        switch (eventType) {
            case 0: RichMediaAdContentView.onCallbackEvent(view, callback, (Whatever) value); break;
            default: RichMediaAdContentView.onCallbackErrorEvent(view, callback, (Whatever) value);
        }
    }
}
