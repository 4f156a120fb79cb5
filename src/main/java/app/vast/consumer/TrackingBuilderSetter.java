/*
 * Turns one Tracking.Builder setter into a Consumer. Kind selects VAST event, offset or URL, and
 * accept casts the value to the matching type before calling the setter.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final Tracking.Builder builder;

    public TrackingBuilderSetter(Tracking.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Tracking.Builder builder = this.builder;
        // Only kind 0 takes a VastEvent; kind 1 and every other value take a String, and kinds
        // above 1 set the URL.
        switch (this.kind) {
            case 0:
                builder.setVastEvent((VastEvent) value);
                return;
            case 1:
                builder.setOffset((String) value);
                return;
            default:
                builder.setUrl((String) value);
                return;
        }
    }
}
