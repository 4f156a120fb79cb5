package mainloader;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** The dispatcher of coroutines on the main thread. */
public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher DISPATCHER = Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
