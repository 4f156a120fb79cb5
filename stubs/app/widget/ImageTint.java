// Stand-in for androidx ImageViewCompat.setImageTintList as the merged SDK code calls it.
package app.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public final class ImageTint {
    private ImageTint() {
    }

    public static void setTintList(ImageView view, ColorStateList tint) {
        view.setImageTintList(tint);
    }
}
