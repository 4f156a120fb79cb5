/*
 * Holds a pair of offsets, either with a string source and byte payload or built from a start and
 * length with no source or payload.
 */
package app.span

internal class ByteSpan {
    @JvmField
    var source: Any? = null
    @JvmField
    var payload: Any? = null
    @JvmField
    var startOffset: Long
    @JvmField
    var endOffset: Long

    constructor(source: String?, payload: ByteArray?, offset: Long, endOffset: Long) {
        this.source = source
        this.payload = payload
        this.startOffset = offset
        this.endOffset = endOffset
    }

    constructor(offset: Long, length: Int) {
        com.bumptech.glide.AppHelpers.checkState(source == null)
        startOffset = offset
        // Length is added as a Long, so offset 100 with length 20 gives endOffset 120.
        endOffset = offset + length
    }
}
