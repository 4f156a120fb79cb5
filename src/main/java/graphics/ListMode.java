package graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable tinting, handed on to AndroidX's DrawableCompat.
 */
public final class ListMode {
    private ListMode() {
    }

    public static void setTint(Drawable drawable, int color) {
        DrawableCompat.setTint(drawable, color);
    }
}
