// Stand-in for the Unity Ads SDK's SCAR full-screen ad that can be shown.
package adunit;

import android.app.Activity;

public interface ShowableAd {
    void show(Activity activity);
}
