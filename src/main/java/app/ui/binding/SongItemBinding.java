/*
 * Holds a song row's root ConstraintLayout, cover image and two text views, all passed in
 * ready-made by the caller.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SongItemBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as plain ImageView, so any ImageView subclass can serve as the cover.
     */
    public final ImageView cover;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    // variant is accepted but not stored
    public SongItemBinding(ConstraintLayout rootView, ImageView cover,
            AppCompatTextView subtitle, AppCompatTextView title, int variant) {
        this.rootView = rootView;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }
}
