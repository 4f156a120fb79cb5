package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Opens the file channel that an upload reads from. */
public interface FileChannelProvider {
    FileChannel getChannel() throws IOException;
}
