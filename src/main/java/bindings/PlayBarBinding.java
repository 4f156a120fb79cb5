/*
 * Holds the seven views of the play bar, which bind finds under a root view and casts to their
 * widget types. The caller keeps the binding and reaches the cover, texts, buttons and progress
 * bar through its fields.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.uband.mp3.and.R;

import util.ViewFinder;

/** Views of the play bar (layout_play_bar) at the bottom of the home screens; progressBar shows the playing position. */
public final class PlayBarBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView playButton;
    public final AppCompatImageView nextButton;
    public final ContentLoadingProgressBar progressBar;

    /**
     * Stores the views as given; bind is the usual way to build one.
     */
    public PlayBarBinding(ConstraintLayout root, AppCompatImageView coverImage, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatImageView playButton, AppCompatImageView nextButton,
            ContentLoadingProgressBar progressBar) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PlayBarBinding bind(View view) {
        // The six views come back in the order of the ids, so views[0] is the cover and views[5]
        // the progress bar. The casts below rely on that order.
        View[] views = ViewFinder.requireChildren(view, R.id.play_bar_cover, R.id.play_bar_title, R.id.play_bar_subtitle,
                R.id.play_bar_play, R.id.play_bar_next, R.id.play_bar_progress);
        // The root and each child are cast to a fixed widget type, so a layout that uses other
        // view types fails here with a ClassCastException.
        return new PlayBarBinding((ConstraintLayout) view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatImageView) views[3], (AppCompatImageView) views[4],
                (ContentLoadingProgressBar) views[5]);
    }
}
