/*
 * Bundles the shared player dependencies with the companion, icon and state-machine factories a
 * VAST video player presenter is built from. Each constructor argument is checked with
 * Objects.requireNonNull, so a missing dependency fails at construction rather than at first use.
 * All four fields are final, so an instance never changes after it is built.
 */
package app.vast.player;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerStateMachineFactory;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory;
import com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory;

public final class PresenterDependencies {

    public final PlayerDependencies core;
    public final CompanionPresenterFactory companionFactory;
    public final IconPresenterFactory iconFactory;
    public final VastVideoPlayerStateMachineFactory stateMachineFactory;

    public PresenterDependencies(PlayerDependencies core, CompanionPresenterFactory companionFactory,
                                 IconPresenterFactory iconFactory, VastVideoPlayerStateMachineFactory stateMachineFactory) {
        this.core = Objects.requireNonNull(core);
        this.companionFactory = Objects.requireNonNull(companionFactory);
        this.iconFactory = Objects.requireNonNull(iconFactory);
        this.stateMachineFactory = Objects.requireNonNull(stateMachineFactory);
    }
}
