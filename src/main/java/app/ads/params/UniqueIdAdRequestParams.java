/*
 * Ad request parameters reduced to one unique-id string. Equality, hashing and the text form
 * depend on that id alone, so two parameter objects with the same id, or both with null, act as
 * the same map or set key.
 */
package app.ads.params;

import com.smaato.sdk.core.ad.AdRequestParams;

public final class UniqueIdAdRequestParams extends AdRequestParams {

    public final String uniqueId;

    public UniqueIdAdRequestParams(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;

        if (other == this) {
            return true;
        } else if (other instanceof AdRequestParams) {
            AdRequestParams params = (AdRequestParams) other;
            String id = this.uniqueId;
            String otherId = params.getUBUniqueId();
            if (id == null) {
                result = otherId == null;
            } else {
                result = id.equals(otherId);
            }

            return result;
        } else {
            return false;
        }
    }

    @Override
    public final String getUBUniqueId() {
        return this.uniqueId;
    }

    @Override
    public final int hashCode() {
        String id = this.uniqueId;

        int hash;
        if (id == null) {
            hash = 0;
        } else {
            hash = id.hashCode();
        }

        // A null id hashes to 1000003; otherwise the id's hash is XORed with 1000003, so equal ids
        // always give equal hashes.
        return 1000003 ^ hash;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.SdkHelpers.buildString(new StringBuilder("AdRequestParams{UBUniqueId="), this.uniqueId, "}");
    }
}
