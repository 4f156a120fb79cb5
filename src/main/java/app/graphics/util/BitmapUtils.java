/*
 * Reports the memory a bitmap takes.
 */
package app.graphics.util;

import android.graphics.Bitmap;

/** Bitmap helpers. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static int byteCount(Bitmap bitmap) {
        // The allocation size can exceed the pixel data when a bitmap reuses a larger buffer.
        return bitmap.getAllocationByteCount();
    }
}
