/*
 * Supplies a raw Set of keys through its single keys method.
 */
package app.cache;

import java.util.Set;

public interface SetSupplier {
    Set keys();
}
