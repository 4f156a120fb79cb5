/*
 * Holds the views of the album page, all set once in the constructor and never changed. The root
 * is a ConstraintLayout. The cover, the blurred background, the title texts, the header, the
 * loading animation, the empty view and the song list sit as separate fields, so screen code
 * reaches each view directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.MultiKindHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import app.emptyview.EmptyViewBinding;
import app.ui.header.MediaEventRelay;

/** The views of the album page (R.layout.fragment_sub_alubum). */
public final class SubAlbumBinding {
    public final ConstraintLayout root;
    public final View blurBg;
    /**
     * This is a nested binding for the empty state, not a single view.
     */
    public final EmptyViewBinding emptyLayout;
    public final MediaEventRelay headerLayout;
    public final MultiKindHolder headerRecycle;
    public final LinearLayoutCompat loadingLayout;
    public final LottieAnimationView loadingView;
    /**
     * The consecutive scroller lets the header and the song list scroll as one column.
     */
    public final ConsecutiveScrollerLayout mainContent;
    public final AppCompatImageView playlistCover;
    public final AppCompatImageView playlistCoverBg;
    public final AppCompatTextView playlistSubTitle;
    public final AppCompatTextView playlistTitle;
    public final RecyclerView recyclerView;

    /**
     * Several parameters share a type: two image views for cover and cover background, and two
     * text views for title and subtitle. A swapped call still compiles and shows the wrong
     * content, so the order here must match the fields.
     */
    public SubAlbumBinding(ConstraintLayout root, View blurBg, EmptyViewBinding emptyLayout, MediaEventRelay headerLayout,
            MultiKindHolder headerRecycle, LinearLayoutCompat loadingLayout, LottieAnimationView loadingView,
            ConsecutiveScrollerLayout mainContent, AppCompatImageView playlistCover, AppCompatImageView playlistCoverBg,
            AppCompatTextView playlistSubTitle, AppCompatTextView playlistTitle, RecyclerView recyclerView) {
        this.root = root;
        this.blurBg = blurBg;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.headerRecycle = headerRecycle;
        this.loadingLayout = loadingLayout;
        this.loadingView = loadingView;
        this.mainContent = mainContent;
        this.playlistCover = playlistCover;
        this.playlistCoverBg = playlistCoverBg;
        this.playlistSubTitle = playlistSubTitle;
        this.playlistTitle = playlistTitle;
        this.recyclerView = recyclerView;
    }
}
