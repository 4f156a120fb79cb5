package app.graphics;

import android.graphics.drawable.Drawable;

/** Holds a drawable. */
public interface DrawableRef {
    Drawable get();
}
