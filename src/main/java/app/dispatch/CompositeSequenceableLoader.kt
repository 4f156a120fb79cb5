/*
 * Merges several child loaders into one SequenceableLoader by pairing each child with its
 * track-type list and reducing their positions with minimums. Long.MIN_VALUE is treated as the
 * end-of-source marker of the SequenceableLoader contract. The buffered position favours children
 * whose types include 1, 2 or 4, and the last such value is kept in a cache field that later calls
 * fall back on. continueLoading keeps asking getNextLoadPositionUs for the earliest position and
 * drives the children at it until none makes progress.
 */
package app.dispatch

import androidx.media3.exoplayer.LoadingInfo as LoadRequest
import androidx.media3.exoplayer.source.SequenceableLoader
import com.google.common.collect.ImmutableList

/**
 * A [SequenceableLoader] that encapsulates one or more other [SequenceableLoader]s.
 */
class CompositeSequenceableLoader(
    loaders: MutableList<SequenceableLoader>,
    loaderTrackTypes: MutableList<MutableList<Int>>
) : SequenceableLoader {

    val loaders: ImmutableList<TrackLoaderWrapper>
    // -9223372036854775807L marks an unset position
    var cachedBufferedPositionUs: Long = -9223372036854775807L

    init {
        // Inside init the bare name loaders is the constructor parameter, not the property. A size
        // mismatch makes require throw IllegalArgumentException before any wrapper is built, and
        // wrapper i pairs loader i with track-type list i.
        require(loaders.size == loaderTrackTypes.size)
        this.loaders = ImmutableList.builder<TrackLoaderWrapper>().apply {
            for (i in loaders.indices) {
                add(TrackLoaderWrapper(loaders[i], loaderTrackTypes[i]))
            }
        }.build()
    }

    /**
     * Example: a type-1 child at 5000000 and a type-3 child at 2000000 give 5000000, which is
     * cached. If the type-1 child later reports Long.MIN_VALUE, the cached 5000000 is returned
     * rather than 2000000. Long.MIN_VALUE is returned only when every child reports it, or when
     * there are no children.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedDurationUs = Long.MAX_VALUE
        var bufferedPositionUs = Long.MAX_VALUE
        for (i in loaders.indices) {
            val loaderBufferedPositionUs = loaders[i].getBufferedPositionUs()
            // Loaders of track types 1, 2 or 4 take priority for the buffered position
            if ((loaders[i].getTrackTypes().contains(1) ||
                loaders[i].getTrackTypes().contains(2) ||
                loaders[i].getTrackTypes().contains(4)) &&
                loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs)
            }
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedDurationUs = Math.min(bufferedDurationUs, loaderBufferedPositionUs)
            }
        }
        if (bufferedPositionUs != Long.MAX_VALUE) {
            cachedBufferedPositionUs = bufferedPositionUs
        } else if (bufferedDurationUs != Long.MAX_VALUE) {
            bufferedPositionUs = if (cachedBufferedPositionUs != -9223372036854775807L) {
                cachedBufferedPositionUs
            } else {
                bufferedDurationUs
            }
        } else {
            bufferedPositionUs = Long.MIN_VALUE
        }
        return bufferedPositionUs
    }

    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs)
            }
        }
        // A leftover Long.MAX_VALUE means no child had a next position, which includes having no
        // children, so the end-of-source marker is returned.
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun isLoading(): Boolean = loaders.any { it.isLoading() }

    override fun reevaluateBuffer(j: Long) {
        for (loader in loaders) {
            loader.reevaluateBuffer(j)
        }
    }

    /**
     * Example: children at 3000000 and 7000000 with a request position of 5000000 drive only the
     * first. Rounds repeat while any driven child returns true, and the result is true if any
     * round made progress.
     */
    override fun continueLoading(loadRequest: LoadRequest): Boolean {
        var continued = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return continued
            }
            var loadingSubLoader = false
            for (loader in loaders) {
                val subNextLoadPositionUs = loader.getNextLoadPositionUs()
                // True when a child's next load position is at or before the request position, so
                // that child is driven even when it is not the earliest.
                val tooFarInFuture = subNextLoadPositionUs != Long.MIN_VALUE && subNextLoadPositionUs <= loadRequest.positionUs
                if (subNextLoadPositionUs == nextLoadPositionUs || tooFarInFuture) {
                    loadingSubLoader = loadingSubLoader or loader.continueLoading(loadRequest)
                }
            }
            continued = continued or loadingSubLoader
            if (!loadingSubLoader) {
                return continued
            }
        }
    }
}
