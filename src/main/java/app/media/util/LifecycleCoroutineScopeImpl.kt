package app.media.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

/** A coroutine scope tied to a lifecycle: it is cancelled when the lifecycle is destroyed. */
class LifecycleCoroutineScopeImpl(
    val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : CoroutineScope, LifecycleEventObserver {

    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

private val scopeRefs = WeakHashMap<Lifecycle, AtomicReference<Any?>>()

/** Where a lifecycle's coroutine scope is kept once one is made. */
val Lifecycle.internalScopeRef: AtomicReference<Any?>
    get() = synchronized(scopeRefs) { scopeRefs.getOrPut(this) { AtomicReference() } }
