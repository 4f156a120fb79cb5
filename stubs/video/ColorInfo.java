// Stand-in for the media player library's ColorInfo of a video.
package video;

import media.Bundleable;

public class ColorInfo implements Bundleable {
    public static final String KEY_COLOR_SPACE = "0";
    public static final String KEY_COLOR_RANGE = "1";
    public static final String KEY_COLOR_TRANSFER = "2";
    public static final String KEY_HDR_STATIC_INFO = "3";

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    }
}
