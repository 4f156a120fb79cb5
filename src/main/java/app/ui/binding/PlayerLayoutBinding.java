/*
 * Holds the views of the player screen: transport buttons, a seek bar with elapsed and duration
 * text, title and artist text, the album cover, action buttons such as favorite, download, more
 * and lyrics, a media3 PlayerView with a video overlay, and two ad frames. There is no inflate
 * method. The caller locates each view and passes it in, and the constructor only stores the
 * references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

public final class PlayerLayoutBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat controlBar;

    public final AppCompatImageView playButton;

    /**
     * adContainer and adViewContainer are both FrameLayout and arrive as separate parameters.
     * Swapping them at the call site compiles without complaint.
     */
    public final FrameLayout adContainer;

    public final View adOverlay;

    public final AppCompatImageView nextButton;

    public final AppCompatImageView previousButton;

    public final AppCompatImageView shuffleButton;

    public final AppCompatImageView repeatButton;

    /**
     * Typed as plain ImageView, unlike most buttons here. Through this field callers get only
     * ImageView methods.
     */
    public final ImageView albumCover;

    public final AppCompatImageView favoriteButton;

    public final ImageView downloadButton;

    public final ImageView moreButton;

    public final TextView elapsedText;

    public final AppCompatImageView fastForwardButton;

    public final ImageView lyricsButton;

    public final AppCompatImageView closeButton;

    /**
     * A framework SeekBar. Its range and progress are whatever the caller sets, because nothing
     * here configures them.
     */
    public final SeekBar progressBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView artistText;

    public final TextView durationText;

    /**
     * media3 PlayerView. This binding only stores it, so attaching a player is left to whoever
     * uses it.
     */
    public final PlayerView playerView;

    // The container of the player's native ad (ad_view_container).
    public final FrameLayout adViewContainer;

    public final View videoOverlay;

    /**
     * The parameter order differs from the field order: adViewContainer comes second, and
     * videoOverlay sits between adContainer and nextButton. With two FrameLayouts and many
     * AppCompatImageViews in the list, arguments in the wrong order still compile, so calls must
     * follow this list exactly.
     */
    public PlayerLayoutBinding(ConstraintLayout rootView,
            FrameLayout adViewContainer, View adOverlay,
            LinearLayoutCompat controlBar, AppCompatImageView playButton,
            FrameLayout adContainer, View videoOverlay,
            AppCompatImageView nextButton, AppCompatImageView previousButton,
            AppCompatImageView shuffleButton, AppCompatImageView repeatButton,
            ImageView albumCover, AppCompatImageView favoriteButton,
            ImageView downloadButton, ImageView moreButton,
            TextView elapsedText, AppCompatImageView fastForwardButton,
            ImageView lyricsButton, AppCompatImageView closeButton,
            SeekBar progressBar, AppCompatTextView titleText,
            AppCompatTextView artistText, TextView durationText,
            PlayerView playerView) {
        this.rootView = rootView;
        this.controlBar = controlBar;
        this.playButton = playButton;
        this.adContainer = adContainer;
        this.adOverlay = adOverlay;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.albumCover = albumCover;
        this.favoriteButton = favoriteButton;
        this.downloadButton = downloadButton;
        this.moreButton = moreButton;
        this.elapsedText = elapsedText;
        this.fastForwardButton = fastForwardButton;
        this.lyricsButton = lyricsButton;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.artistText = artistText;
        this.durationText = durationText;
        this.playerView = playerView;
        this.adViewContainer = adViewContainer;
        this.videoOverlay = videoOverlay;
    }
}
