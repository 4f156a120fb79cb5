/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.media.subtitle;

public interface SubtitleMarker {
}
