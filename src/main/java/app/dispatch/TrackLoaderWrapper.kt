package app.dispatch

import androidx.media3.exoplayer.LoadingInfo
import androidx.media3.exoplayer.source.SequenceableLoader
import com.google.common.collect.ImmutableList

/**
 * A loader of [CompositeSequenceableLoader] with the track types that it loads.
 */
class TrackLoaderWrapper(private val loader: SequenceableLoader, trackTypes: List<Int>) : SequenceableLoader by loader {
    private val trackTypes: ImmutableList<Int> = ImmutableList.copyOf(trackTypes)

    fun getTrackTypes(): List<Int> = trackTypes
}

/** The playback position that a load is asked to reach. */
val LoadingInfo.positionUs: Long
    get() = playbackPositionUs
