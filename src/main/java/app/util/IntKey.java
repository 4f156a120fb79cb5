package app.util;

import androidx.media3.common.util.Util;

/** The bundle key of a field index (media3's Util.intToStringMaxRadix). */
public abstract class IntKey {
    public static String of(int index) {
        return Util.intToStringMaxRadix(index);
    }
}
