/*
 * Holds the root ConstraintLayout of a channel sub-album cell together with its cover image,
 * subtitle and title views. inflate builds the view tree from the cell layout and looks up the
 * three children by id in a fixed order, then hands them to the constructor. The first lookup that
 * returns null stops the sequence and ends in a NullPointerException whose message ends with that
 * id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.uband.mp3.and.R;

import app.media.util.MediaUtilsKt;
import app.text.StringDecoder;

public final class ChannelSubAlbumCellBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView cover;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    // variant is accepted but not stored
    public ChannelSubAlbumCellBinding(ConstraintLayout rootView,
            AppCompatImageView cover, AppCompatTextView subtitle,
            AppCompatTextView title, int variant) {
        this.rootView = rootView;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * parent only supplies layout parameters for the inflated root. attachToRoot is false, so the
     * returned rootView is not yet added to parent and the caller must add it.
     */
    public static ChannelSubAlbumCellBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.channel_sub_album_cell, parent, false);
        int id = R.id.cover;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed. If cover and subtitle are found but title is not, id equals R.id.title when
        // control reaches the throw.
        missingId: {
            AppCompatImageView cover = (AppCompatImageView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (cover == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(id, root);
            if (title == null) {
                break missingId;
            }

            // The layout's root element must be a ConstraintLayout, or this cast throws
            // ClassCastException. The 0 fills the variant parameter.
            return new ChannelSubAlbumCellBinding((ConstraintLayout) root, cover, subtitle, title, 0);
        }
        // getResourceName turns the failing numeric id into its full resource name, and that name
        // is appended to the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
