/*
 * Builds codec wrappers around a platform MediaCodec looked up by name, in one of two styles: an
 * async wrapper or a sync wrapper. Both factory methods follow the same sequence: create the
 * codec, wrap it with handler threads taken from the two suppliers, then configure. On any
 * exception they release whatever was built and rethrow. asyncEnabled is passed to the async
 * wrapper and, in the sync path, decides whether the platform-version branch may pick output mode
 * 4.
 */
package codec

import adapter.AsyncCodec
import adapter.AsyncMessageHolder
import adapter.CodecFactory
import android.media.MediaCodec
import android.os.HandlerThread
import android.os.Trace
import app.lottie.TypedDelegate
import java.io.IOException
import media.FormatUtils
import platform.NumberUtils
import supplier.ThreadSupplier

class DefaultCodecFactory private constructor(
    val callbackThreadProvider: ThreadSupplier,
    val queueThreadProvider: ThreadSupplier,
    var asyncEnabled: Boolean
) : Sized, CodecFactory {

    /**
     * The two constructors pass different slot numbers to the thread suppliers: 0 and 1 here, 2
     * and 3 in the two-argument form. This constructor always enables async.
     */
    constructor(index: Int) : this(
        callbackThreadProvider = CodecThreadSupplier(index, 0),
        queueThreadProvider = CodecThreadSupplier(index, 1),
        asyncEnabled = true
    )

    constructor(index: Int, useAsync: Boolean) : this(
        callbackThreadProvider = CodecThreadSupplier(index, 2),
        queueThreadProvider = CodecThreadSupplier(index, 3),
        asyncEnabled = useAsync
    )

    @Throws(IOException::class)
    override fun createAsyncCodec(config: AsyncMessageHolder): AsyncCodec {
        val codecName = config.codecInfo.name
        var mediaCodec: MediaCodec? = null
        var asyncCodec: AsyncCodec? = null
        try {
            androidx.media3.common.util.TraceUtil.beginSection("createCodec:$codecName")
            // createByCodecName throws IOException when the named codec cannot be created, so
            // mediaCodec stays null.
            mediaCodec = MediaCodec.createByCodecName(codecName)
            asyncCodec = AsyncCodec(
                mediaCodec,
                callbackThreadProvider.get() as HandlerThread,
                queueThreadProvider.get() as HandlerThread,
                asyncEnabled
            )
            androidx.media3.common.util.TraceUtil.endSection()
            // Configuration happens only after the wrapper exists, so a configure failure is
            // cleaned up through the wrapper.
            AsyncCodec.configure(
                asyncCodec,
                config.format,
                config.surface,
                config.mediaDrm
            )
            return asyncCodec
        } catch (e: Exception) {
            // Once the wrapper is built it owns the codec, so it alone is released. Before that,
            // only the raw codec is released, if it was created.
            if (asyncCodec == null) {
                mediaCodec?.release()
            } else {
                asyncCodec.release()
            }
            throw e
        }
    }

    @Throws(IOException::class)
    override fun createSyncCodec(config: PendingMessageHolder): SyncCodec {
        val codecName = config.codecInfo.name
        var mediaCodec: MediaCodec? = null
        var syncCodec: SyncCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            mediaCodec = MediaCodec.createByCodecName(codecName)
            // Example: asyncEnabled true, SDK 34, and a mime type that fails
            // supportsSurfaceFallback gives mode 0 with a queue-thread resolver. At SDK 35 the
            // mime check is skipped and the result is mode 4.
            val codecApiVersion = NumberUtils.sdkInt
            val requestedOutputMode: Int
            val messageHandler: TextResolver
            // API 35+ always, API 34 only when the format check passes
            if (asyncEnabled && codecApiVersion >= 34 && (codecApiVersion >= 35 || FormatUtils.supportsSurfaceFallback(
                    config.trackFormat.mimeType
                ))
            ) {
                requestedOutputMode = 4
                // This branch takes no thread from queueThreadProvider.
                messageHandler = TypedDelegate(mediaCodec, 17)
            } else {
                requestedOutputMode = 0
                messageHandler = ResolverWithThread(
                    mediaCodec,
                    queueThreadProvider.get() as HandlerThread
                )
            }
            // The callback thread is taken in both branches.
            syncCodec = SyncCodec(
                mediaCodec,
                callbackThreadProvider.get() as HandlerThread,
                messageHandler
            )
            Trace.endSection()
            // The chosen output mode travels into configure, so mode and handler always match.
            SyncCodec.configure(
                syncCodec,
                config.format,
                config.surface,
                config.mediaDrm,
                requestedOutputMode
            )
            return syncCodec
        } catch (e: Exception) {
            if (syncCodec == null) {
                mediaCodec?.release()
            } else {
                syncCodec.release()
            }
            throw e
        }
    }
}
