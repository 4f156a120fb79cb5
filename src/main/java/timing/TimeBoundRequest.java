/*
 * Configures BaseRequest instances from three kinds of input. The first two constructors wrap a
 * ChunkSource with a DefaultConverter and either a TaskDao or a u10df_2 seeker. They pass a span
 * from position to position + 1 with fixed trailing values. The third derives the duration, sample
 * count and a per-read byte estimate from a Matcher. readIntBigEndian is a standalone helper that
 * assembles four bytes into an int.
 */
package timing;

import androidx.activity.result.u10df_2;

import com.ironsource.u13eb_2;

import java.util.Objects;

import convert.DefaultConverter;

import app.db.binding.TaskDao;

import log.AppLog;

import request.BaseRequest;
import request.Matcher;

import source.ChunkSource;

public final class TimeBoundRequest
extends BaseRequest {
    public TimeBoundRequest(ChunkSource chunkSource, long position, long length) {
        DefaultConverter converter = new DefaultConverter(null);
        TaskDao taskDao = new TaskDao(chunkSource, 0);
        super(converter, taskDao, position, position + 1L, 0L, length, 188L, 1000);
    }

    public TimeBoundRequest(ChunkSource chunkSource, long position, long length, int selector, int variant) {
        DefaultConverter converter = new DefaultConverter(null);
        u10df_2 seeker = new u10df_2(selector, chunkSource, variant);
        super(converter, seeker, position, position + 1L, 0L, length, 188L, 940);
    }

    public TimeBoundRequest(Matcher matcher, int marker, long firstPosition, long inputLength) {
        long approxBytes;
        long extraBytes;
        Objects.requireNonNull(matcher);
        u13eb_2 converter = new u13eb_2(matcher, 14);
        AppLog appLog = new AppLog(matcher, marker);
        long durationUs = matcher.durationUs();
        long sampleCount = matcher.sampleCount;
        int minFrameSize = matcher.minFrameSize;
        int maxFrameSize = matcher.maxFrameSize;
        // Estimate the bytes per frame from the frame sizes, or else from the block size.
        if (maxFrameSize > 0) {
            // Averages the frame size bounds and adds 1 byte: min 16 and max 1024 give 520, so the
            // estimate is 521.
            approxBytes = ((long)maxFrameSize + minFrameSize) / 2L;
            extraBytes = 1L;
        } else {
            int minBlockSize = matcher.minBlockSize;
            int blockSize = matcher.maxBlockSize;
            // Only a fixed, positive block size is used; a variable or non-positive one falls back
            // to 4096.
            if (blockSize != minBlockSize || blockSize <= 0) {
                blockSize = 4096;
            }
            // Bytes per block: 4096 samples, 2 channels and 16 bits give 4096*2*16/8 = 16384, and
            // 64 is added, for 16448.
            approxBytes = (long)blockSize * matcher.channelCount * matcher.bitsPerSample / 8L;
            extraBytes = 64L;
        }
        // The last argument is the minimum frame size, raised to 6 if it is smaller.
        super(converter, appLog, durationUs, sampleCount, firstPosition, inputLength, approxBytes + extraBytes, Math.max(6, minFrameSize));
    }

    public static int readIntBigEndian(int offset, byte[] bytes) {
        // Reads the bytes at offset to offset+3 as a big-endian int, so 00 00 01 02 yields 258.
        // The first byte's top bit lands in bit 31, so a first byte of 0x80 or more gives a
        // negative result. Fewer than four bytes from offset throws
        // ArrayIndexOutOfBoundsException.
        return bytes[offset] << 24 & -16777216 | (bytes[offset + 1] & 0xFF) << 16 | (bytes[offset + 2] & 0xFF) << 8 | bytes[offset + 3] & 0xFF;
    }
}
