package app.ui.header;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.uband.mp3.and.R;

import util.ViewFinder;

/**
 * Four views (or parts) held together. As the page header (bind): the row, the back button, the more button and
 * the title; as a list row: the row, its cover, its subtitle and its title.
 */
public final class MediaEventRelay {
    public final Object layout;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    // The same parts under the names that the screens use
    public final Object eventListener;
    public final Object backView;
    public final Object state;
    public final Object titleView;

    public MediaEventRelay(Object layout, Object secondary, Object tertiary, Object quaternary) {
        this.layout = layout;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.eventListener = secondary;
        this.backView = secondary;
        this.state = quaternary;
        this.titleView = quaternary;
    }

    public static MediaEventRelay bind(View view) {
        View[] views = ViewFinder.requireChildren(view, R.id.header_back, R.id.header_more, R.id.header_title);
        return new MediaEventRelay((LinearLayout) view, (AppCompatImageView) views[0], (AppCompatImageView) views[1],
                (AppCompatTextView) views[2]);
    }

    public View getRoot() {
        return (View) layout;
    }
}
