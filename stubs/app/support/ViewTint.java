// Stand-in for androidx ViewCompat.setBackgroundTintList as the merged SDK code calls it.
package app.support;

import android.content.res.ColorStateList;
import android.view.View;

public final class ViewTint {
    private ViewTint() {
    }

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
