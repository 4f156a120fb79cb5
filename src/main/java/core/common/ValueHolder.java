/*
 * Wraps one fixed object behind ValueProvider and is serializable. Its string form is that of the
 * wrapped value, so a null value prints as "null".
 */
package core.common;

import java.io.Serializable;

public final class ValueHolder implements ValueProvider, Serializable {
    public final Object value;

    public ValueHolder(Object o) {
        this.value = o;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
