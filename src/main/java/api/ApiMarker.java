/*
 * Declares an empty interface that other types may implement as a marker.
 */
package api;

public interface ApiMarker {}
