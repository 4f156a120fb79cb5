package app.navigation;

import ads.tracking.EventKeyConstants;

/** Argument keys of the detail screens, as PlaylistFragment and ChannelFragment read them. */
public final class NavKeys {
    public static final String SOURCE = EventKeyConstants.EVENT_KEY_08;
    public static final String ITEM = EventKeyConstants.EVENT_KEY_04;

    private NavKeys() {
    }
}
