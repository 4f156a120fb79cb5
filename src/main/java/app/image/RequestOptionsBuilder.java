/*
 * Exposes Glide's bitmapTransform under three names; each returns new request options that apply
 * only the given bitmap transformation.
 */
package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide request options, with the one-transformation factories that the screens use. */
public class RequestOptionsBuilder extends RequestOptions {

    public static RequestOptions withTransform(Transformation<Bitmap> transformation) {
        return bitmapTransform(transformation);
    }

    public static RequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return bitmapTransform(transformation);
    }

    public static RequestOptions ofTransform(Transformation<Bitmap> transformation) {
        return bitmapTransform(transformation);
    }
}
