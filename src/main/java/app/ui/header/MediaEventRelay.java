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
        int id = R.id.header_back;
        AppCompatImageView back = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
        if (back != null) {
            id = R.id.header_more;
            AppCompatImageView more = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
            if (more != null) {
                id = R.id.header_title;
                AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
                if (title != null) {
                    return new MediaEventRelay((LinearLayout) view, back, more, title);
                }
            }
        }
        throw new NullPointerException(view.getResources().getResourceName(id));
    }

    public View getRoot() {
        return (View) layout;
    }
}
