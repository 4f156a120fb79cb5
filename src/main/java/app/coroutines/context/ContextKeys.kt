package app.coroutines.context

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Keys of a coroutine context. */
object ContextKeys {
    @JvmField
    val JOB: CoroutineContext.Key<Job> = Job
}
