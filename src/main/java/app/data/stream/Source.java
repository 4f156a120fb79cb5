package app.data.stream;

/** A source of data. */
public interface Source {
}
