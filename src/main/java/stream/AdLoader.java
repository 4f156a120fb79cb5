package stream;

import java.util.concurrent.Callable;

import source.BaseSource;

/** The start of a chain that runs a callable. */
public final class AdLoader extends BaseSource {
    public AdLoader(Callable<?> callable) {
        super(callable);
    }
}
