/*
 * Holds a VideoPlayerPreparer and a RepeatableActionFactory in final fields, and passes each
 * through Objects.requireNonNull before storing it.
 */
package app.vast.player;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;

public final class PlayerDependencies {

    public final VideoPlayerPreparer preparer;
    public final RepeatableActionFactory actionFactory;

    public PlayerDependencies(VideoPlayerPreparer videoPlayerPreparer,
                              RepeatableActionFactory repeatableActionFactory) {
        this.preparer = Objects.requireNonNull(videoPlayerPreparer);
        this.actionFactory = Objects.requireNonNull(repeatableActionFactory);
    }
}
