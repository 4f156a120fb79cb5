/*
 * The caller sets the public fields directly; build then checks them and returns an immutable
 * Entry. Entry compares all five values, so a set of assignments keeps only one copy of each exact
 * duplicate.
 */
package app.rollouts;

import java.util.Objects;

/** Builds one rollout assignment: rollout, variant, the parameter that it sets and its value, when. */
public final class RolloutEntryBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long timestamp;
    /** Bit 1: timestamp is set. */
    public int initBits;

    public Entry build() {
        // Throws unless initBits is exactly 1 and all four strings are non-null. For example, a
        // builder with every string set but initBits still 0 throws. A timestamp of 0 is accepted
        // once the bit is set.
        if (initBits != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties of the rollout assignment");
        }
        return new Entry(rolloutId, variantId, parameterKey, parameterValue, timestamp);
    }

    public static final class Entry {
        public final String rolloutId;
        public final String variantId;
        public final String parameterKey;
        public final String parameterValue;
        public final long timestamp;

        Entry(String rolloutId, String variantId, String parameterKey, String parameterValue, long timestamp) {
            this.rolloutId = rolloutId;
            this.variantId = variantId;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.timestamp = timestamp;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Entry)) {
                return false;
            }
            Entry that = (Entry) other;
            // Entries made by build have no null fields, so these equals calls cannot fail on a
            // null.
            return rolloutId.equals(that.rolloutId) && variantId.equals(that.variantId)
                    && parameterKey.equals(that.parameterKey) && parameterValue.equals(that.parameterValue)
                    && timestamp == that.timestamp;
        }

        @Override
        public int hashCode() {
            // Hashes the same five values that equals compares, so equal entries get equal hashes,
            // as a HashSet requires.
            return Objects.hash(rolloutId, variantId, parameterKey, parameterValue, timestamp);
        }
    }
}
