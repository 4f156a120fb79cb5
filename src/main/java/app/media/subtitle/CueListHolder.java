package app.media.subtitle;

import com.google.common.collect.u108e_2;
import com.google.common.collect.u11c1_2;
import com.google.common.collect.uf67_2;

import java.util.List;

import app.media.common.MediaValue;
import app.util.IntKey;

/**
 * Media value wrapping the cue collection built from cueList in the constructor.
 */
public final class CueListHolder implements MediaValue {
    public final u11c1_2 cues;

    public CueListHolder(long startTimeUs, List cueList) {
        this.cues = u11c1_2.ჟ(cueList);
    }

    public static final int TYPE_NONE = 0;

    static {
        uf67_2 emptyCues = u11c1_2.ภ;
        CueListHolder emptyCueListHolder = new CueListHolder(0L, u108e_2.ო);
        IntKey.of(0);
        IntKey.of(1);
    }

}
