/*
 * Maps each AdFormat constant's ordinal to a small case number: BANNER to 1, NATIVE to 2, and
 * every other format stays 0.
 */
package app.ui2;

import com.google.android.ads.mediationtestsuite.dataobjects.AdFormat;

public abstract class AdFormatMap {
  // Switch table indexed by AdFormat ordinal.
  public static final int[] $SwitchMap$com$google$android$ads$mediationtestsuite$dataobjects$AdFormat =
      new int[AdFormat.values().length];

  static {
    // Each entry is set in its own try, so a constant missing from AdFormat at run time only
    // leaves its slot at 0.
    try {
      $SwitchMap$com$google$android$ads$mediationtestsuite$dataobjects$AdFormat[
              AdFormat.BANNER.ordinal()] =
          1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$android$ads$mediationtestsuite$dataobjects$AdFormat[
              AdFormat.NATIVE.ordinal()] =
          2;
    } catch (NoSuchFieldError e) {
    }
  }
}
