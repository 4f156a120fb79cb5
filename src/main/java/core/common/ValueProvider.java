/*
 * Interface for anything that can hand back a single object value.
 */
package core.common;

public interface ValueProvider {
    Object getValue();
}
