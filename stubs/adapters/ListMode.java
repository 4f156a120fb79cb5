// Stand-in for the Unity Ads SDK's SCAR adapter base: one AdMob ad of an ad unit, its listener (the holder of its
// callbacks), the loaded ad and the handler of errors.
package adapters;

import android.app.Activity;
import android.content.Context;

import adload.AdUnitLoader;
import adunit.AdUnitInfo;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.ScarErrorHandler;
import tracking.AppTracker;

public abstract class ListMode {
    public final Context context;
    public final AdUnitInfo adUnit;
    public final AppTracker tracker;
    public final ScarErrorHandler listener;
    public final int kind;
    public AdUnitLoader holder;
    /** The loaded ad; null until a load succeeds. */
    public Object ad;

    protected ListMode(Context context, AdUnitInfo adUnit, AppTracker tracker, ScarErrorHandler listener, int kind) {
        this.context = context;
        this.adUnit = adUnit;
        this.tracker = tracker;
        this.listener = listener;
        this.kind = kind;
    }

    public abstract void loadAd(AdRequest request);

    public void show(Activity activity) {
    }
}
