package app.actor

import app.channels.MessageChannel
import app.ui.header.AlbumViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

// An actor (AlbumViewHolder's scope constructor): first = scope, second = consumer, third = queue, fourth = count.

typealias ActorMessage = Any
typealias CompletionCallback = (Throwable?) -> Unit
typealias MessageConsumer = suspend (Any?) -> Unit

/** Told of each message that was still queued when the actor ended. */
fun interface UndeliveredHandler {
    fun onUndelivered(message: Any?, cause: Throwable?)

    companion object {
        @JvmField
        val DEFAULT = UndeliveredHandler { _, _ -> }
    }
}

/** When the scope's job ends: tells [onComplete], closes the queue and hands each queued message to [undelivered]. */
class ActorCompletionHandler(
    private val onComplete: CompletionCallback?, private val actor: AlbumViewHolder,
    private val undelivered: UndeliveredHandler, kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete?.invoke(cause)
        val queue = actor.third as MessageChannel
        queue.close(cause)
        while (true) {
            undelivered.onUndelivered(queue.poll() ?: break, cause)
        }
    }
}

/** Hands the queued messages to the actor's consumer, one at a time, until the queue is drained. */
class ActorDrainTask(private val actor: AlbumViewHolder, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = actor.fourth as AtomicInteger
        check(remaining.get() > 0)
        do {
            scope.ensureActive()
            @Suppress("UNCHECKED_CAST")
            (actor.second as MessageConsumer).invoke((actor.third as MessageChannel).receive())
        } while (remaining.decrementAndGet() != 0)
    }
}
