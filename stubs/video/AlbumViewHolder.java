// Stand-in for the media player library's VideoSize.
package video;

import media.Bundleable;

public class AlbumViewHolder implements Bundleable {
    public static final String KEY_WIDTH = "0";
    public static final String KEY_HEIGHT = "1";
    public static final String KEY_ROTATION = "2";
    public static final String KEY_PIXEL_RATIO = "3";

    /**
     * Keeps no argument, unlike library's VideoSize.
     */
    public AlbumViewHolder(int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
    }
}
