/*
 * Binds the song-options dialog: a title, subtitle and close button, plus rows for add to
 * playlist, delete, detail, download, like, play next, remove from playlist and rename, along with
 * the download and like icons and the download label. inflate builds dialog_music_more without a
 * parent and looks up its fourteen child ids in alphabetical order. It passes them to the
 * constructor in that same order. A missing id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uband.mp3.and.R;

import app.media.util.MediaUtilsKt;
import app.text.StringDecoder;

public final class MusicMoreBinding {
    public final ConstraintLayout rootView;

    /**
     * Row found under R.id.add_to_playlist_layout. It is one of eight LinearLayoutCompat rows,
     * told apart only by their ids.
     */
    public final LinearLayoutCompat addToPlaylistLayout;

    public final LinearLayoutCompat deleteLayout;

    public final LinearLayoutCompat detail;

    public final LinearLayoutCompat downloadLayout;

    /**
     * Icon found under R.id.ic_download. It is stored as its own field, separate from
     * downloadLayout and tvDownload.
     */
    public final AppCompatImageView icDownload;

    public final AppCompatImageView icLike;

    public final LinearLayoutCompat likeLayout;

    public final AppCompatImageView musicClose;

    public final AppCompatTextView musicSubtitle;

    public final AppCompatTextView musicTitle;

    /**
     * Row found under R.id.nextplay_layout.
     */
    public final LinearLayoutCompat nextplayLayout;

    public final LinearLayoutCompat removeFromPlaylistLayout;

    public final LinearLayoutCompat renameLayout;

    /**
     * Label found under R.id.tv_download. It is typed as AppCompatTextView, unlike the icon
     * fields.
     */
    public final AppCompatTextView tvDownload;

    /**
     * Eight parameters are LinearLayoutCompat, three are AppCompatImageView and three are
     * AppCompatTextView. Arguments swapped within one type still compile and bind the wrong views,
     * so callers must follow this order, which matches inflate's lookup order.
     */
    public MusicMoreBinding(ConstraintLayout rootView,
            LinearLayoutCompat addToPlaylistLayout, LinearLayoutCompat deleteLayout,
            LinearLayoutCompat detail, LinearLayoutCompat downloadLayout,
            AppCompatImageView icDownload, AppCompatImageView icLike,
            LinearLayoutCompat likeLayout, AppCompatImageView musicClose,
            AppCompatTextView musicSubtitle, AppCompatTextView musicTitle,
            LinearLayoutCompat nextplayLayout,
            LinearLayoutCompat removeFromPlaylistLayout,
            LinearLayoutCompat renameLayout, AppCompatTextView tvDownload) {
        this.rootView = rootView;
        this.addToPlaylistLayout = addToPlaylistLayout;
        this.deleteLayout = deleteLayout;
        this.detail = detail;
        this.downloadLayout = downloadLayout;
        this.icDownload = icDownload;
        this.icLike = icLike;
        this.likeLayout = likeLayout;
        this.musicClose = musicClose;
        this.musicSubtitle = musicSubtitle;
        this.musicTitle = musicTitle;
        this.nextplayLayout = nextplayLayout;
        this.removeFromPlaylistLayout = removeFromPlaylistLayout;
        this.renameLayout = renameLayout;
        this.tvDownload = tvDownload;
    }

    /**
     * With a null parent the inflated root gets no layout parameters from a container, so layout_
     * attributes on the layout's root element are not applied. Whatever hosts rootView decides its
     * size.
     */
    public static MusicMoreBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_music_more, null, false);
        int id = R.id.add_to_playlist_layout;
        // id tracks the current lookup. If like_layout is missing, the lookups from
        // add_to_playlist_layout through ic_like have already passed, id equals R.id.like_layout,
        // and the later ids are never searched.
        missingId: {
            LinearLayoutCompat addToPlaylistLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (addToPlaylistLayout == null) {
                break missingId;
            }

            id = R.id.delete_layout;
            LinearLayoutCompat deleteLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.detail;
            LinearLayoutCompat detail = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (detail == null) {
                break missingId;
            }

            id = R.id.download_layout;
            LinearLayoutCompat downloadLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.ic_download;
            AppCompatImageView icDownload = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (icDownload == null) {
                break missingId;
            }

            id = R.id.ic_like;
            AppCompatImageView icLike = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (icLike == null) {
                break missingId;
            }

            id = R.id.like_layout;
            LinearLayoutCompat likeLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.music_close;
            AppCompatImageView musicClose = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (musicClose == null) {
                break missingId;
            }

            id = R.id.music_subtitle;
            AppCompatTextView musicSubtitle = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (musicSubtitle == null) {
                break missingId;
            }

            id = R.id.music_title;
            AppCompatTextView musicTitle = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (musicTitle == null) {
                break missingId;
            }

            id = R.id.nextplay_layout;
            LinearLayoutCompat nextplayLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (nextplayLayout == null) {
                break missingId;
            }

            id = R.id.remove_from_playlist_layout;
            LinearLayoutCompat removeFromPlaylistLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (removeFromPlaylistLayout == null) {
                break missingId;
            }

            id = R.id.rename_layout;
            LinearLayoutCompat renameLayout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(id, root);
            if (renameLayout == null) {
                break missingId;
            }

            id = R.id.tv_download;
            AppCompatTextView tvDownload = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (tvDownload == null) {
                break missingId;
            }

            // dialog_music_more's root element must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new MusicMoreBinding((ConstraintLayout) root, addToPlaylistLayout, deleteLayout,
                    detail, downloadLayout, icDownload, icLike, likeLayout, musicClose,
                    musicSubtitle, musicTitle, nextplayLayout, removeFromPlaylistLayout,
                    renameLayout, tvDownload);
        }
        // This is reached only after a break. getResourceName converts the failing id into its
        // full name, which ends the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
