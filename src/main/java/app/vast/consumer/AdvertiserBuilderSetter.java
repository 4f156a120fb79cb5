/*
 * Wraps an Advertiser.Builder as a Consumer whose accept forwards a String to the id setter or the
 * name setter, picked once by kind.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final Advertiser.Builder builder;

    public AdvertiserBuilderSetter(Advertiser.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Advertiser.Builder builder = this.builder;
        // Only kind 0 sets the id; any other value, for example 1 or 5, sets the name. A
        // non-String value fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                builder.setId((String) value);
                return;
            default:
                builder.setName((String) value);
                return;
        }
    }
}
