// Stand-in for the Unity Ads SDK's SCAR ad listener base: the callbacks of one SCAR ad. The holders that extend it
// keep their SCAR handler, adapter and content callback in public fields (handler, adapter, contentCallback),
// which the callbacks read through field().
package adload;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.common.ua9c_2;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adapters.ListMode;

public abstract class AdUnitLoader {
    public final int kind;

    protected AdUnitLoader(int kind) {
        this.kind = kind;
    }

    /** The value of the holder's public field of that name. */
    public final Object field(String name) {
        try {
            return getClass().getField(name).get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final ua9c_2 handler() {
        return (ua9c_2) field("handler");
    }

    public final ListMode adapter() {
        return (ListMode) field("adapter");
    }

    public final FullScreenContentCallback contentCallback() {
        return (FullScreenContentCallback) field("contentCallback");
    }

    /** A rewarded ad's user earned the reward: tells the rewarded handler. */
    public final void onUserEarnedReward() {
        ((ScarRewardedAdHandler) handler()).onUserEarnedReward();
    }
}
