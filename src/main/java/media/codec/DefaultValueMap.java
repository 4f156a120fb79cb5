package media.codec;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

/** Codec look-up helpers (media3's MediaCodecUtil): the other MIME type a codec may take a format under. */
public abstract class DefaultValueMap {
    public static String alternativeMimeType(Format format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format);
    }
}
