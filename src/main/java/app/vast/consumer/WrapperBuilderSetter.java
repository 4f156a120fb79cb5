/*
 * Gives each of seven Wrapper.Builder setters a Consumer form. The kind fixed at construction
 * names the setter, and accept casts the incoming value to String, Boolean or List to match it.
 */
package app.vast.consumer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperBuilderSetter implements Consumer {

    /* selects which setter this instance calls */
    public final int kind;

    public final Wrapper.Builder builder;

    public WrapperBuilderSetter(Wrapper.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        Wrapper.Builder builder = this.builder;
        // Kinds 0 and 1 take Strings, kind 2 takes a List of creatives, and kinds 3 to 5 take
        // Booleans; any kind from 6 up, or any negative kind, sets the ad verifications list.
        switch (this.kind) {
            case 0:
                builder.setVastAdTagUri((String) value);
                return;
            case 1:
                builder.setBlockedAdCategories((String) value);
                return;
            case 2:
                builder.setCreatives((List) value);
                return;
            case 3:
                builder.setFollowAdditionalWrappers((Boolean) value);
                return;
            case 4:
                builder.setAllowMultipleAds((Boolean) value);
                return;
            case 5:
                builder.setFallbackOnNoAd((Boolean) value);
                return;
            default:
                builder.setAdVerifications((List) value);
                return;
        }
    }
}
