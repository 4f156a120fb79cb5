/*
 * A key for looking up bitmaps by width, height and config: two options with equal fields are
 * equal and give the same hash.
 */
package app.util.convert;

import android.graphics.Bitmap;

import java.util.Objects;

/** The size and configuration that pooled bitmaps are found by. */
public final class BitmapOptions {
    /**
     * The fields are public and mutable; changing one after the object is used as a hash map key
     * stops the entry from being found.
     */
    public int width;
    public int height;
    public Bitmap.Config config;

    @Override
    public boolean equals(Object other) {
        // Comparing config with == works because Bitmap.Config is an enum; a null config matches
        // only another null config.
        return other instanceof BitmapOptions && ((BitmapOptions) other).width == width
                && ((BitmapOptions) other).height == height && ((BitmapOptions) other).config == config;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal options always give equal
        // hashes.
        return Objects.hash(width, height, config);
    }
}
