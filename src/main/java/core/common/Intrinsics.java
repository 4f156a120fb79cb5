/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker as a Java static constant.
 */
package core.common;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class Intrinsics {
    public static final CoroutineSingletons SUSPENDED =
            CoroutineSingletons.COROUTINE_SUSPENDED;
}
