package app.channels

import kotlinx.coroutines.channels.Channel

/** What [MessageChannel.trySend] answers when the channel is closed ([cause] null: closed normally). */
class ClosedResult(@JvmField val cause: Throwable?)

/** What [MessageChannel.trySend] answers when the channel has no room. */
class FailedResult

class ChannelClosedException(message: String?) : IllegalStateException(message)

/** An actor's queue of messages: sends never wait, receive waits for the next message. */
class MessageChannel(capacity: Int) {
    private val channel = Channel<Any?>(if (capacity == Int.MAX_VALUE) Channel.UNLIMITED else capacity)
    private var closeCause: Throwable? = null

    /** Unit when queued, else a [ClosedResult] or a [FailedResult]. */
    fun trySend(message: Any?): Any = when {
        channel.isClosedForSend -> ClosedResult(closeCause)
        channel.offer(message) -> Unit
        else -> FailedResult()
    }

    suspend fun receive(): Any? = channel.receive()

    /** The next queued message, or null when none is left. */
    fun poll(): Any? = channel.poll()

    fun close(cause: Throwable?) {
        closeCause = cause
        channel.close(cause)
    }
}
