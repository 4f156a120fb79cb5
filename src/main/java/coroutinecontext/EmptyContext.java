/*
 * Exposes Kotlin's EmptyCoroutineContext as a static constant for Java callers.
 */
package coroutinecontext;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The coroutine context without elements. */
public final class EmptyContext {
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    /**
     * Private, so the class is never instantiated.
     */
    private EmptyContext() {
    }
}
