/*
 * Adapts one Ad.Builder setter to the Consumer interface. The constructor fixes which setter
 * through kind, and each accept call casts the incoming value and forwards it to that setter on
 * the stored builder.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    /**
     * Every accept call writes into this builder, so instances that share one builder all mutate
     * the same object.
     */
    public final Ad.Builder builder;

    public AdBuilderSetter(Ad.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Ad.Builder builder = this.builder;
        // Kinds 0 to 2 are handled explicitly; any other number, such as 7 or -1, falls to the
        // default and sets the ad type.
        switch (this.kind) {
            case 0:
                builder.setId((String) value);
                return;
            case 1:
                builder.setSequence((Integer) value);
                return;
            case 2:
                builder.setConditionalAd((Boolean) value);
                return;
            default:
                builder.setAdType((String) value);
                return;
        }
    }
}
