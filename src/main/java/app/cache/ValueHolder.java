/*
 * Final box holding the serializer that ValueCache stores for a class.
 */
package app.cache;

import app.codec.Serializer;

public final class ValueHolder {
    public final Serializer value;

    public ValueHolder(Serializer value) {
        this.value = value;
    }
}
