/*
 * Wraps an AdParameters.Builder as a Consumer that routes each accepted value to one of two
 * setters, chosen by kind.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final AdParameters.Builder builder;

    public AdParametersBuilderSetter(AdParameters.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        AdParameters.Builder builder = this.builder;
        // Kind 0 sets the XML-encoded flag from a Boolean; every other kind, not just 1, sets the
        // parameters string.
        switch (this.kind) {
            case 0:
                builder.setXmlEncoded((Boolean) value);
                return;
            default:
                builder.setParameters((String) value);
                return;
        }
    }
}
