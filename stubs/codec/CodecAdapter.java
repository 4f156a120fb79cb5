// Stand-in for media3's codec adapter (MediaCodecAdapter) as the video renderer sees it: it reports rendered frames
// to a handler callback.
package codec;

import android.os.Handler;

public interface CodecAdapter {
    void setFrameRenderedListener(Handler.Callback listener, Handler handler);
}
