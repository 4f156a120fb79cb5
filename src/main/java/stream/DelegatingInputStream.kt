/*
 * Adapts one of two reader types to an InputStream. The reader is opened lazily with the stored
 * request on the first read, and every read is forwarded to it. close shuts the reader once, and
 * the closed flag then makes further reads fail the state check.
 */
package stream

import java.io.IOException
import java.io.InputStream
import upstream.DataReader
import upstream.ReadRequest
import upstream.SourceReader

class DelegatingInputStream : InputStream {
    // 0 reads from a DataFetcher, 1 from a DataReader
    val delegateType: Int
    var opened = false
    var closed = false
    /**
     * Both delegate and requestedMode are untyped, so every use casts them according to
     * delegateType.
     */
    val delegate: Any
    val requestedMode: Any
    val singleByteBuffer: ByteArray

    constructor(input: SourceReader, output: ReadRequest) : super() {
        delegateType = 1
        delegate = input
        requestedMode = output
        singleByteBuffer = ByteArray(1)
    }

    constructor(
        dataSource: DataFetcher,
        dataSpec: FetchRequest
    ) : super() {
        delegateType = 0
        delegate = dataSource
        requestedMode = dataSpec
        singleByteBuffer = ByteArray(1)
    }

    override fun read(): Int {
        // Masking with 255 keeps -1 reserved for end of stream. A stored byte of -1 is returned as
        // 255.
        return if (read(singleByteBuffer) != -1) singleByteBuffer[0].toInt() and 255 else -1
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (delegateType == 0) {
            // A closed stream fails this check before any open attempt.
            com.bumptech.glide.AppHelpers.checkState(!closed)
        } else {
            com.bumptech.glide.AppHelpers.checkState(!closed)
        }
        // The first read opens the delegate; later reads skip the open.
        openSource()
        val bytesRead = when (delegateType) {
            0 ->
                (delegate as DataFetcher).read(buffer, offset, length)
            else ->
                (delegate as DataReader).read(buffer, offset, length)
        }
        return if (bytesRead != -1) bytesRead else -1
    }

    override fun read(buffer: ByteArray): Int {
        return read(buffer, 0, buffer.size)
    }

    override fun close() {
        // A repeated close does nothing. If the delegate's close throws, closed stays false.
        if (!closed) {
            when (delegateType) {
                0 -> (delegate as DataFetcher).close()
                else -> (delegate as DataReader).close()
            }
            closed = true
        }
    }

    @Throws(IOException::class)
    fun openSource() {
        if (!opened) {
            when (delegateType) {
                0 ->
                    (delegate as DataFetcher).open(requestedMode as FetchRequest)
                else ->
                    (delegate as DataReader).open(requestedMode as ReadRequest)
            }
            // opened is set only after open returns, so a failed open is attempted again on the
            // next read.
            opened = true
        }
    }
}
