/*
 * Holds the seven views of one song row and builds them from a freshly inflated layout. inflate()
 * inflates the cell without attaching it, finds each child by id under that root and passes them
 * to the constructor in a fixed order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.uband.mp3.and.R;
import util.ViewFinder;

/** The views of a song row (R.layout.music_radio_cell). */
public final class AudioCellBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView downloadIcon;
    public final ImageView icon;
    public final AppCompatImageView actionButton;
    public final AppCompatTextView description;
    public final AppCompatTextView title;
    public final AppCompatImageView playingIcon;

    /**
     * The arguments are positional; three of them are AppCompatImageViews, so swapping
     * downloadIcon, actionButton or playingIcon still compiles.
     */
    public AudioCellBinding(ConstraintLayout root, AppCompatImageView downloadIcon, ImageView icon, AppCompatImageView actionButton, AppCompatTextView description, AppCompatTextView title, AppCompatImageView playingIcon) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.icon = icon;
        this.actionButton = actionButton;
        this.description = description;
        this.title = title;
        this.playingIcon = playingIcon;
    }

    /**
     * The row is not attached to parent, so the caller adds getRoot() itself. The ids map unevenly
     * onto the fields: audio_more becomes actionButton and iv_playing becomes playingIcon. Each
     * view found is cast to its field's type, so changing a view's class in the layout breaks the
     * cast here at run time.
     */
    public static AudioCellBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.music_radio_cell, parent, false);
        return new AudioCellBinding(root,
                (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.audio_download, root),
                (ImageView) ViewFinder.findViewByIdDeep(R.id.audio_icon, root),
                (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.audio_more, root),
                (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.audios_description, root),
                (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.audios_title, root),
                (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.iv_playing, root));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
