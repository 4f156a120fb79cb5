package databinding;

import android.view.View;

/**
 * Views by kind: 2 an album song row (download, index, like, more, description, title, description layout,
 * downloaded mark, playing mark, title layout), 3 the artist screen (app bar, blurred background, bottom
 * layout, cover, play button, empty view, grid, loading layout, loading view, name, toolbar).
 */
public final class AlbumSubAudioBinding {
    public final View root;
    public Object audioDownload;
    public Object downloadIcon;
    public Object downloadButton;
    public Object audioIcon;
    public Object audioLike;
    public Object audioMore;
    public Object actionIcon;
    public Object audiosDescription;
    public Object audiosTitle;
    public Object descriptionLayout;
    public Object ivDownloaded;
    public Object ivPlaying;
    public Object titleLayout;
    public Object appbarLayout;
    public Object blurBg;
    public Object bottomLayout;
    public Object channelCover;
    public Object channelPlay;
    public Object emptyBinding;
    public Object gridView;
    public Object loadingLayout;
    public Object loadingView;
    public Object playlistName;
    public Object toolbar;
    public final int kind;

    public AlbumSubAudioBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6,
            Object v7, Object v8, Object v9, Object v10, Object v11, int kind) {
        this.root = root;
        this.kind = kind;
        if (kind == 3) {
            appbarLayout = v1;
            blurBg = v2;
            bottomLayout = v3;
            channelCover = v4;
            channelPlay = v5;
            emptyBinding = v6;
            gridView = v7;
            loadingLayout = v8;
            loadingView = v9;
            playlistName = v10;
            toolbar = v11;
        } else {
            audioDownload = downloadIcon = downloadButton = v1;
            audioIcon = v2;
            audioLike = v3;
            audioMore = actionIcon = v4;
            audiosDescription = v5;
            audiosTitle = v6;
            descriptionLayout = v7;
            ivDownloaded = v8;
            ivPlaying = v9;
            titleLayout = v10;
        }
    }

    public View getRoot() {
        return root;
    }
}
