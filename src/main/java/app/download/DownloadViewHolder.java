/*
 * Inflates the audio_song_cell layout and keeps its eight child views together, so a list adapter
 * can fill a song row without looking the views up again. inflate finds the children by id in one
 * ViewFinder.requireChildren call and casts each result by its position into the constructor's
 * fields. The fields are final, so a holder stays tied to the one row view it was made for.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.uband.mp3.and.R;

import util.ViewFinder;

/** The views of a song row with cover, title, subtitle, like, download, downloaded, playing and more marks. */
public final class DownloadViewHolder {
    public final View root;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView likeIcon;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView progressIcon;
    public final AppCompatImageView playingIcon;
    public final AppCompatImageView rightButton;

    public DownloadViewHolder(View root, AppCompatImageView coverImage, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatImageView likeIcon, AppCompatImageView downloadIcon,
            AppCompatImageView progressIcon, AppCompatImageView playingIcon, AppCompatImageView rightButton) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.likeIcon = likeIcon;
        this.downloadIcon = downloadIcon;
        this.progressIcon = progressIcon;
        this.playingIcon = playingIcon;
        this.rightButton = rightButton;
    }

    /**
     * Inflates with attachToRoot false, so the row is not added to parent here; the parent only
     * supplies layout parameters.
     */
    public static DownloadViewHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.audio_song_cell, parent, false);
        // The array follows the id order, index 0 audio_icon through index 7 audio_more; adding or
        // moving an id means shifting every cast below to match.
        View[] views = ViewFinder.requireChildren(view, R.id.audio_icon, R.id.audios_title, R.id.audios_description,
                R.id.icon_liked, R.id.audio_download, R.id.iv_downloaded, R.id.iv_playing, R.id.audio_more);
        return new DownloadViewHolder(view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatImageView) views[3], (AppCompatImageView) views[4],
                (AppCompatImageView) views[5], (AppCompatImageView) views[6], (AppCompatImageView) views[7]);
    }
}
