/*
 * Receives the Google Mobile Ads initialization-complete callback and deliberately ignores it.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener
implements OnInitializationCompleteListener {

    /**
     * The reported per-adapter status is discarded, so nothing waits on it.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}
