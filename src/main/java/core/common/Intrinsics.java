package core.common;

import coroutine.SuspendState;

/**
 * Exposes SuspendState.COROUTINE_SUSPENDED as a static constant and holds nothing else.
 */
public abstract class Intrinsics {
    public static final SuspendState SUSPENDED =
            SuspendState.COROUTINE_SUSPENDED;
}
