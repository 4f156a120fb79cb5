/*
 * Holds immutable request settings copied out of a RequestConfigBuilder. The constructor rejects a
 * null appId or placementId and keeps payload and bidMarkup as given. It merges the builder's
 * headers, plus an optional header derived from the bid markup, into a read-only map that keeps
 * insertion order. equals and hashCode compare payload by content, so two configs built from equal
 * inputs match.
 */
package app.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import media.playback.RequestConfigBuilder;

import app.model2.StringPair;

import app.text.StringDecoder;

import text.TextUtils2;

public final class RequestConfig {
    public final String appId;
    public final String placementId;
    public final Map headers;
    public final byte[] payload;
    public final StringPair bidMarkup;

    public RequestConfig(RequestConfigBuilder builder) {
        String appId = (String) builder.appId;
        String placementId = (String) builder.placementId;
        Map headers = (Map) builder.headers;
        byte[] payload = (byte[]) builder.payload;
        StringPair bidMarkup = (StringPair) builder.bidMarkup;
        boolean addMarkup = builder.addMarkup;
        // Both ids are required and are checked in this order, so a builder missing both fails on
        // the appId check.
        if (appId == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (placementId == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.appId = appId;
            this.placementId = placementId;
            this.payload = payload;
            this.bidMarkup = bidMarkup;
            // Putting the headers into a fresh LinkedHashMap keeps the builder's order, and later
            // changes to the builder's own map do not reach this object.
            Map finalFixedHost = new LinkedHashMap<>();
            if (headers != null) {
                finalFixedHost.putAll(headers);
            }

            // The markup header is added only when the builder asks for it and markup exists. It
            // is put after the builder's headers, so under an equal key it replaces the builder's
            // value.
            if (addMarkup && bidMarkup != null) {
                Map bidMarkupHeaders = new LinkedHashMap<>();
                String second = bidMarkup.second;
                // A null second is treated like an empty one, and then only first is used.
                // Otherwise first and second are joined with decoded pieces around second.
                if (!(second == null ? "" : second).isEmpty()) {
                    bidMarkupHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList(TextUtils2.newBuilder(bidMarkup.first).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()));
                } else {
                    bidMarkupHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Collections.singletonList(bidMarkup.first));
                }

                finalFixedHost.putAll(bidMarkupHeaders);
            }

            this.headers = Collections.unmodifiableMap(finalFixedHost);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && RequestConfig.class == o.getClass()) {
            RequestConfig other = (RequestConfig) o;
            return this.appId.equals(other.appId) && this.placementId.equals(other.placementId) && this.headers.equals(other.headers) && Arrays.equals(this.payload, other.payload) && Objects.equals(this.bidMarkup, other.bidMarkup);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // payload is hashed apart with Arrays.hashCode because Objects.hash would use the array's
        // identity and no longer agree with equals, which compares contents.
        return (Objects.hash(this.appId, this.placementId, this.headers, this.bidMarkup) * 31 + Arrays.hashCode(this.payload));
    }
}
