package app.views;

import android.view.View;

/**
 * The views of a song row, by kind: 3 a channel video row, 4 a liked-song row, 6 a search result row. The
 * constructor takes the eight child views in the order that the row's kind lists them.
 */
public final class AudioCellViews {
    public final View root;
    public View downloadIcon;
    public View actionButton;
    public View cover;
    public View thumbnail;
    public View title;
    public View subtitle;
    public View description;
    public View releaseDate;
    public View playingIcon;
    public View likedIcon;
    public final int kind;

    public AudioCellViews(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7,
            View v8, View layout, int kind) {
        this.root = root;
        this.kind = kind;
        switch (kind) {
            case 3: // download, duration, cover, more, description, playing, title, title layout
                downloadIcon = v1;
                description = v2;
                cover = v3;
                actionButton = v4;
                subtitle = v5;
                playingIcon = v6;
                title = v7;
                break;
            case 6: // count, download, duration, cover, more, description, title, playing
                releaseDate = v1;
                downloadIcon = v2;
                description = v3;
                cover = v4;
                actionButton = v5;
                subtitle = v6;
                title = v7;
                playingIcon = v8;
                break;
            default: // download, cover, more, description, title, liked mark, playing, title layout
                downloadIcon = v1;
                cover = v2;
                actionButton = v3;
                subtitle = v4;
                title = v5;
                likedIcon = v6;
                playingIcon = v7;
                break;
        }
        thumbnail = cover;
    }
}
