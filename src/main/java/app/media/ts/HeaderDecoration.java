package app.media.ts;

import app.data.load.LoadOptions;
import app.data.record.PacketBuffer;
import app.data.record.VideoResultHolder;
import app.media.core.Progress;

/** Reads the sections of a transport stream. */
public interface HeaderDecoration {
    void onBufferReady(VideoResultHolder timestamps, LoadOptions output, Progress ids);

    void readPacket(PacketBuffer buffer);
}
