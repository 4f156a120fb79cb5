package app.media.common;

/** A media value that can be stored and restored (media3's Bundleable). */
public interface MediaValue {
}
