/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package core.common;

public interface Marker {}
