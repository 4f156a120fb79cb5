/*
 * Holds every view of the local player screen in one object, filled once by its constructor.
 * Several fields are second names for the same view, so code written against either name sees the
 * same widget. Nothing here finds or inflates views; whoever builds it must pass them already
 * looked up, in the constructor's order.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

/** The views of the local player screen (R.layout.fragment_verify_play_control). */
public final class PlayControlBinding {
    public final ConstraintLayout root;
    /**
     * The same view as root, under the name some screens use.
     */
    public final ConstraintLayout rootLayout;
    /**
     * currentTime and playTimeView are one view, taken from the ninth constructor argument.
     */
    public final TextView currentTime;
    /**
     * totalTime and totalTimeView are one view, taken from the sixteenth argument.
     */
    public final TextView totalTime;
    public final LinearLayout controlLayout;
    public final AppCompatImageView headerBack;
    public final LinearLayout headerLayout;
    public final ImageView loopModeButton;
    public final AppCompatImageView moreButton;
    public final ImageView nextButton;
    public final ImageView playPauseButton;
    public final TextView playTimeView;
    public final AppCompatImageView playlistButton;
    public final ImageView prevButton;
    public final AppCompatImageView randomModeButton;
    public final SeekBar seekBar;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final TextView totalTimeView;
    public final PlayerView playerView;
    public final ConstraintLayout seekbarLayout;
    public final ConstraintLayout titleLayout;

    /**
     * Nineteen arguments fill twenty-two fields, because root, playTimeView and totalTimeView each
     * go into two fields. Order matters: nextButton and playPauseButton, the seventh and eighth
     * arguments, are both ImageViews, so passing them swapped compiles and wires the wrong button.
     */
    public PlayControlBinding(ConstraintLayout root, LinearLayout controlLayout, AppCompatImageView headerBack, LinearLayout headerLayout, ImageView loopModeButton, AppCompatImageView moreButton, ImageView nextButton, ImageView playPauseButton, TextView playTimeView, AppCompatImageView playlistButton, ImageView prevButton, AppCompatImageView randomModeButton, SeekBar seekBar, AppCompatTextView subtitleView, AppCompatTextView titleView, TextView totalTimeView, PlayerView playerView, ConstraintLayout seekbarLayout, ConstraintLayout titleLayout) {
        this.root = root;
        this.rootLayout = root;
        this.currentTime = playTimeView;
        this.totalTime = totalTimeView;
        this.controlLayout = controlLayout;
        this.headerBack = headerBack;
        this.headerLayout = headerLayout;
        this.loopModeButton = loopModeButton;
        this.moreButton = moreButton;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.playTimeView = playTimeView;
        this.playlistButton = playlistButton;
        this.prevButton = prevButton;
        this.randomModeButton = randomModeButton;
        this.seekBar = seekBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.totalTimeView = totalTimeView;
        this.playerView = playerView;
        this.seekbarLayout = seekbarLayout;
        this.titleLayout = titleLayout;
    }
}
