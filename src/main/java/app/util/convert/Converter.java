package app.util.convert;

import android.graphics.Bitmap;

/** How a bitmap pool keeps and finds its bitmaps. */
public interface Converter {
    void storeBitmapInfo(Bitmap bitmap);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describeBitmap(Bitmap bitmap);

    String describeBitmapSize(int width, int height, Bitmap.Config config);

    int getBitmapByteCount(Bitmap bitmap);
}
