/*
 * A Glide bitmap transformation that rounds corners by a fixed radius. equals, hashCode and the
 * disk cache key all come from the class name and radius, so Glide treats transforms with the same
 * radius as the same.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/** Rounds the corners of an image by a radius in pixels. */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * The class name's bytes, computed once, identify this transformation in the disk cache key.
     */
    private static final byte[] ID_BYTES = RoundedCornersTransform.class.getName().getBytes(CHARSET);
    public final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCornersTransform && ((RoundedCornersTransform) other).radius == radius;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: two transforms with the same radius give the same hash.
        return RoundedCornersTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so radius 16 adds 00 00 00 10 and
        // different radii give different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
