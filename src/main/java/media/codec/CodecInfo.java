package media.codec;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

/** A codec's name and MIME type, and whether it takes a format (media3's MediaCodecInfo). */
public class CodecInfo {
    public final String name;
    public final String mimeType;

    public CodecInfo(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(Format format, boolean isVideo) {
        return mimeType != null && (mimeType.equals(format.sampleMimeType)
                || mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format)));
    }
}
