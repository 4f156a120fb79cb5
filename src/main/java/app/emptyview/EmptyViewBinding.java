package app.emptyview;

import android.view.View;
import android.widget.LinearLayout;

/** The "nothing here" row (R.layout empty_layout include): one LinearLayout under the names that screens use. */
public class EmptyViewBinding {
    public final Object layout;
    public final Object root;
    public final Object emptyView;
    public final int kind;

    public EmptyViewBinding(LinearLayout layout, int kind) {
        this.layout = layout;
        this.root = layout;
        this.emptyView = layout;
        this.kind = kind;
    }

    public static EmptyViewBinding bind(View view) {
        return new EmptyViewBinding((LinearLayout) view, 0);
    }

    public LinearLayout getRoot() {
        return (LinearLayout) layout;
    }
}
