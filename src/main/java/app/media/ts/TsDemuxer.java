package app.media.ts;

import android.util.SparseArray;

/** Splits a transport stream: the readers by section id and how many there are. */
public final class TsDemuxer {
    public final SparseArray<Object> sections = new SparseArray<>();
    public int count;
}
