package app.media.ts;

/** A transport-stream section (PSI table) and the reader that parses it. */
public final class Section {
    public final Object reader;

    public Section(Object reader) {
        this.reader = reader;
    }
}
