/*
 * Empty marker interface that declares no methods and only tags the types that implement it.
 */
package media.codec;

public interface FrameMarker {
}
