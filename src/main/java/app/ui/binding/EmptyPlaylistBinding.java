/*
 * Groups an empty-playlist view's root ConstraintLayout with its two images and two text views.
 * There is no inflate method, so whoever builds this finds the views and passes them in.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyPlaylistBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatTextView firstText;

    public final AppCompatImageView secondImage;

    public final AppCompatTextView secondText;

    // variant is accepted but not stored
    public EmptyPlaylistBinding(ConstraintLayout rootView,
            AppCompatImageView firstImage, AppCompatImageView secondImage,
            AppCompatTextView firstText, AppCompatTextView secondText, int variant) {
        // Both images come before both texts in the parameter list. Two same-typed arguments given
        // in swapped order would still compile and bind the wrong views.
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
