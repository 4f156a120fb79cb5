/*
 * Adapts a RewardedAdEventListenerNotifications instance to a Consumer whose argument is an
 * EventListener, choosing one of six static notification methods by a fixed integer code.
 */
package rewarded;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

public final class NotificationsConsumer implements Consumer {

    public final int callbackType;
    public final RewardedAdEventListenerNotifications notifications;

    public NotificationsConsumer(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, int callbackType) {
        this.callbackType = callbackType;
        this.notifications = rewardedAdEventListenerNotifications;
    }

    @Override
    public final void accept(Object object) {
        // Each branch passes the stored notifications object and the argument, cast to
        // EventListener, to the chosen static method. Case 0 has an empty body and reaches the
        // call after the switch. Codes 1 to 4 each return from their own branch, and any other
        // value, for example 7 or -1, takes the default branch. An argument of the wrong type
        // throws ClassCastException before any method runs.
        switch (this.callbackType) {
            default: {
                RewardedAdEventListenerNotifications.জ(this.notifications, (EventListener)object);
                return;
            }
            case 4: {
                RewardedAdEventListenerNotifications.ಪ(this.notifications, (EventListener)object);
                return;
            }
            case 3: {
                RewardedAdEventListenerNotifications.ဪ(this.notifications, (EventListener)object);
                return;
            }
            case 2: {
                RewardedAdEventListenerNotifications.ຎ(this.notifications, (EventListener)object);
                return;
            }
            case 1: {
                RewardedAdEventListenerNotifications.ੲ(this.notifications, (EventListener)object);
                return;
            }
            case 0: 
        }
        RewardedAdEventListenerNotifications.భ(this.notifications, (EventListener)object);
    }
}
