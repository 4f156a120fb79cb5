package app.media.ts;

/** Reads the sections with one id of a transport stream. */
public final class SectionReader {
    public final TsDemuxer demuxer;
    public final int id;

    public SectionReader(TsDemuxer demuxer, int id) {
        this.demuxer = demuxer;
        this.id = id;
    }
}
