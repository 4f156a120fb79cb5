/*
 * Wraps a UniversalAdId.Builder so that one of its three String setters, chosen by kind, can be
 * called through the Consumer interface.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final UniversalAdId.Builder builder;

    public UniversalAdIdBuilderSetter(UniversalAdId.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        UniversalAdId.Builder builder = this.builder;
        // Kind 0 sets the id registry and kind 1 the id value; any other kind sets the plain
        // value, so kind 2 and kind 9 behave alike.
        switch (this.kind) {
            case 0:
                builder.setIdRegistry((String) value);
                return;
            case 1:
                builder.setIdValue((String) value);
                return;
            default:
                builder.setValue((String) value);
                return;
        }
    }
}
