/*
 * Holds an immutable snapshot of a cue list as a MediaValue.
 */
package app.media.subtitle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import app.media.common.MediaValue;
import app.util.IntKey;

public final class CueListHolder implements MediaValue {
    public final ImmutableList cues;

    public CueListHolder(long startTimeUs, List cueList) {
        // copyOf takes a snapshot, so later changes to cueList do not reach this holder, and Guava
        // rejects null elements with NullPointerException; startTimeUs is accepted but not stored.
        this.cues = ImmutableList.copyOf(cueList);
    }

    public static final int TYPE_NONE = 0;

    static {
        java.util.ListIterator emptyCues = ImmutableList.of().listIterator();
        CueListHolder emptyCueListHolder = new CueListHolder(0L, ImmutableList.of());
        IntKey.of(0);
        IntKey.of(1);
    }

}
