package coroutinebuilders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object CoroutineBuilders {

    /** Launches [block] in [scope] on [context]; bit 2 of [mask] marks [start] as not given (then it starts at once). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context, if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start], block)
}
