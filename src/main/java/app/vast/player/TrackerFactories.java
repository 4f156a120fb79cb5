/*
 * Groups a link handler with the VAST event and beacon tracker creators. Each one is rejected at
 * construction when null by Objects.requireNonNull, so no field can be null.
 */
package app.vast.player;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class TrackerFactories {

    public final LinkHandler linkHandler;
    public final VastEventTrackerCreator eventTrackerCreator;
    public final VastBeaconTrackerCreator beaconTrackerCreator;
    /**
     * Always true for instances built by this constructor, and nothing here changes it.
     */
    public final boolean enabled;

    public TrackerFactories(LinkHandler linkHandler,
                            VastEventTrackerCreator eventTrackerCreator,
                            VastBeaconTrackerCreator beaconTrackerCreator) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(eventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(beaconTrackerCreator);
        this.enabled = true;
    }
}
