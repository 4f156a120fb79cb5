package app.player.ui;

import android.view.View;

/**
 * A list row whose binding shows a progress view until its content is ready.
 */
public final class ListItemHolder {
    public final Item item;

    public ListItemHolder(Item item) {
        this.item = item;
    }

    public static final class Item {
        public final Binding binding;

        public Item(Binding binding) {
            this.binding = binding;
        }
    }

    public static final class Binding {
        public final View progress;
        public final View content;

        public Binding(View progress, View content) {
            this.progress = progress;
            this.content = content;
        }
    }
}
