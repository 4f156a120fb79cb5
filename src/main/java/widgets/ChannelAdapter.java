package widgets;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * Image view tinting, handed on to AndroidX's ImageViewCompat.
 */
public final class ChannelAdapter {
    private ChannelAdapter() {
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
