// Stand-in for the media player library's ColorInfo of a video.
package video;

import media.Bundleable;

public class ColorInfo implements Bundleable {
    public static final String KEY_COLOR_SPACE = "0";
    public static final String KEY_COLOR_RANGE = "1";
    public static final String KEY_COLOR_TRANSFER = "2";
    public static final String KEY_HDR_STATIC_INFO = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
