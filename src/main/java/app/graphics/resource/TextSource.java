package app.graphics.resource;

import android.graphics.Bitmap;

import app.util.convert.ConfigInfo;

/** A bitmap to be written, with its settings. */
public final class TextSource {
    public final Bitmap bitmap;
    public final ConfigInfo config;

    public TextSource(Bitmap bitmap, ConfigInfo config) {
        this.bitmap = bitmap;
        this.config = config;
    }
}
