package app.ui.binding;

import android.widget.FrameLayout;

/** An ad slot: a frame whose root is the frame itself. */
public final class FrameBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final int kind;

    public FrameBinding(FrameLayout root, FrameLayout container, int kind) {
        this.root = root;
        this.container = container;
        this.kind = kind;
    }
}
