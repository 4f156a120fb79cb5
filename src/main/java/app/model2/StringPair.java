/*
 * Serializable value pair of two strings, equal when both parts match.
 */
package app.model2;

import java.io.Serializable;
import java.util.Objects;

import app.text.StringDecoder;

public final class StringPair implements Serializable {
    public static final StringPair EMPTY = new StringPair(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof StringPair) {
            StringPair pair = (StringPair) object;
            // first is compared with equals and must be non-null, while second may be null because
            // it goes through Objects.equals.
            if (!this.first.equals(pair.first) || !Objects.equals(this.second, pair.second)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals: the hash is 31 times first's hash plus second's hash, with a null second
        // counting as 0.
        return Objects.hashCode(this.second) + (this.first.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only first appears in the text, between two decoded strings; second is left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.first + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
