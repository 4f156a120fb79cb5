package modules;

/** The module of codecs that a reader or writer looks extra codecs up in. */
public interface ByteChunk {
}
