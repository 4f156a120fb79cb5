package animation;

import java.util.List;

/** The animation that steps through its keyframes. */
public final class MusicSearchAdapter extends BaseAnimation {
    public MusicSearchAdapter(List keyframes) {
        super(keyframes);
    }
}
