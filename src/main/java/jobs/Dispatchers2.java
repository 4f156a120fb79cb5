package jobs;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The shared background dispatcher of coroutines. */
public final class Dispatchers2 {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private Dispatchers2() {
    }
}
