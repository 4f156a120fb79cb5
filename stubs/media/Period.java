// Stand-in for the media player library's Timeline.Period: a period of a window, with its ad state.
package media;

import ads.AdState;

public class Period implements Bundleable {
    public static final String KEY_WINDOW_INDEX = "0";
    public static final String KEY_DURATION = "1";
    public static final String KEY_POSITION_IN_WINDOW = "2";
    public static final String KEY_PLACEHOLDER = "3";
    public static final String KEY_AD_STATE = "4";

    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdState adState,
            boolean isPlaceholder) {
        return this;
    }
}
