package androidx.lifecycle

import app.media.util.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.Continuation

/** Registers a lifecycle scope as an observer of its lifecycle, or cancels the scope if the lifecycle has ended. */
class u67f(
    private val scope: LifecycleCoroutineScopeImpl,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        if (scope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            scope.lifecycle.addObserver(scope)
        } else {
            scope.coroutineContext.cancel()
        }
    }
}
