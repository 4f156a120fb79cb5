/*
 * A Glide transformation that blurs each loaded image. transform copies the bitmap to a mutable
 * ARGB_8888 one and blurs the copy in place through MediaUtilsKt.blurBitmap. equals, hashCode and
 * updateDiskCacheKey all take in the radius, so images blurred at different radii are cached
 * apart, while two instances with the same radius count as equal.
 */
package imagefx;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.media.util.MediaUtilsKt;
import huam.hero.offline.roplix.Xixi1App;

/** Blurs an image by a radius in pixels (1 to 25). */
public final class BitmapTransform extends BitmapTransformation {
    private static final byte[] ID_BYTES = BitmapTransform.class.getName().getBytes(CHARSET);
    public final int radius;

    public BitmapTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The copy leaves the source bitmap handed in by Glide untouched.
        Bitmap bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        MediaUtilsKt.blurBitmap(Xixi1App.getAppContext(), bitmap, radius);
        return bitmap;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BitmapTransform && ((BitmapTransform) other).radius == radius;
    }

    @Override
    public int hashCode() {
        // Matches equals: the same radius gives the same hash, e.g. radius 10 gives the class-name
        // hash times 31 plus 10.
        return BitmapTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as four big-endian bytes after the class name, so radius 10 adds 00
        // 00 00 0A.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
