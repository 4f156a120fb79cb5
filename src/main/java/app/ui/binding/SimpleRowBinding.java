/*
 * Groups a row's root ConstraintLayout with one image and two text views. Either constructor fills
 * the same four fields.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleRowBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public SimpleRowBinding(ConstraintLayout rootView,
            AppCompatImageView image, AppCompatTextView firstText,
            AppCompatTextView secondText) {
        this.rootView = rootView;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * This constructor has the same fields as the first one, with the image and first text swapped
     * in the parameter list. Java picks the overload from the static types of the second and third
     * arguments, and both orders end with identical field values.
     */
    public SimpleRowBinding(ConstraintLayout rootView,
            AppCompatTextView firstText, AppCompatImageView image,
            AppCompatTextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.image = image;
        this.secondText = secondText;
    }
}
