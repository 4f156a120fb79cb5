package app.io.sink;

import java.io.File;

/** Writes a resource to a file. */
public interface Writer {
    int queryFlags(WriteOptions options);

    boolean writeDrawable(Object resource, File file, WriteOptions options);
}
