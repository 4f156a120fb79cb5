/*
 * Implements a dialog button listener that holds a geolocation Callback and an origin String. On a
 * click it forwards them, with the clicked dialog and button index, to wa.a for mode 0 or to wa.b
 * for any other mode. The two helpers receive the same four arguments in the same order.
 */
package app.ads.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.wa;

public final class WaGeolocationClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GeolocationPermissions.Callback callback;
    public final String origin;

    public WaGeolocationClickListener(GeolocationPermissions.Callback callback, String origin, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                wa.a(this.callback, this.origin, dialog, which);
                return;
            default:
                wa.b(this.callback, this.origin, dialog, which);
                return;
        }
    }
}
