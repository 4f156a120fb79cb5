package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** Writes the new content of a file that is replaced as a whole. */
public final class AtomicWriter extends FileOutputStream {
    public final int kind;

    public AtomicWriter(File file, int kind) throws FileNotFoundException {
        super(file);
        this.kind = kind;
    }
}
