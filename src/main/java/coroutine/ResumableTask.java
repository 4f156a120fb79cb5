package coroutine;

import kotlin.coroutines.CoroutineContext;

/** A piece of suspended work that is resumed with a result: a value, or a failure made by ResultHelper.failure. */
public interface ResumableTask {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
