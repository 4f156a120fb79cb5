package app.cells;

import android.view.View;

/** The views of a search row, by kind: 13 video row, 12 artist row, 18 history chip (the same views under the names that each row's code uses). */
public final class CellBinding {
    public final View root;
    public Object downloadIcon;
    public Object icon;
    public Object actionButton;
    public Object description;
    public Object title;
    public Object divider;
    public Object image;
    public Object label;
    public Object text;
    public Object subtext;
    public final int kind;

    public CellBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth,
            View layout, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 13) {
            // video row: the download mark is also its icon, the cover its image
            downloadIcon = icon = first;
            image = second;
            actionButton = third;
            description = text = fourth;
            title = label = fifth;
        } else {
            // artist row: the cover is its icon, the divider its label
            icon = first;
            actionButton = second;
            description = subtext = third;
            title = text = fourth;
            divider = label = fifth;
        }
    }

    public CellBinding(View root, Object title, int kind) {
        this.root = root;
        this.title = title;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }

    public View getButton() {
        return root;
    }
}
