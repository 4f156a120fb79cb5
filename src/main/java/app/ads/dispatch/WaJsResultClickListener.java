/*
 * Implements a dialog button listener that forwards a WebView JsResult, the dialog and the clicked
 * button index to one of three static wa helpers chosen by mode.
 */
package app.ads.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa;

public final class WaJsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public WaJsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                wa.b(this.result, dialog, which);
                return;
            case 1:
                wa.c(this.result, dialog, which);
                return;
            // Every mode other than 0 and 1, such as 2, calls wa.a.
            default:
                wa.a(this.result, dialog, which);
                return;
        }
    }
}
