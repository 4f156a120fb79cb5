/*
 * Pairs a MediaCodec.CryptoInfo with its own encryption Pattern, created with zero encrypted and
 * zero skipped blocks.
 */
package media.codec;

import android.media.MediaCodec;

public final class CryptoInfoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo info) {
        cryptoInfo = info;
        pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
}
