/*
 * Creates data sources, either a snapshot or a wrapped source.
 */
package app.data.source;

import app.data.stream.Source;

/** Makes sources. */
public interface SourceFactory {
    Source newSnapshot();

    Source wrapSource(Request request, Options options);
}
