package app.print

import java.io.PrintStream
import java.io.PrintWriter

internal class PrintTarget(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : kotlin.jvm.internal.u6bb_2() {
    /**
     * Prints [any] to the target, which is a [PrintStream] when [kind] is 0 and a [PrintWriter] otherwise.
     */
    fun print(any: Any?): PrintTarget {
        // Any kind other than 0 casts to PrintWriter, so a mismatched target throws
        // ClassCastException.
        when (kind) {
            0 -> (target as PrintStream).print(any)
            else -> (target as PrintWriter).print(any)
        }
        return this
    }
}
