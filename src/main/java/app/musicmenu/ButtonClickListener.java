/*
 * One click-listener class serves several dialog buttons, with variant choosing the action. Each
 * branch opens a follow-up dialog through AppUtils for dialogHost using context, then dismisses
 * the current dialog. Variants 0 and 3 open the playlist dialog and log an analytics event.
 * Variant 2 opens the input dialog with a null third argument, and 1 or any other value opens the
 * video detail dialog.
 */
package app.musicmenu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.model.Content;
import app.music.util.AnalyticsUtils;
import app.util.AppUtils;

import app.dialog.Dialog2;
import app.text.StringDecoder;

public final class ButtonClickListener implements View.OnClickListener {
    public final int variant;

    // fields
    public final Dialog2 dialog;
    public final Content dialogHost;
    /**
     * Context used to show the follow-up dialog; dialog is the one dismissed after each click.
     */
    public final Context context;

    public ButtonClickListener(Context context, Content dialogHost, Dialog2 dialog, int n) {
        this.variant = n;
        this.context = context;
        this.dialogHost = dialogHost;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                // The follow-up dialog is opened before this one is dismissed.
                AppUtils.showPlaylistDialog(this.context, this.dialogHost);
                this.dialog.dismiss();
                // The event carries a single key/value pair. The key, the value and the event name
                // all come from StringDecoder.decode, and logEventEverywhere receives the bundle
                // with the name.
                Bundle bundle = new Bundle();
                bundle.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AnalyticsUtils.logEventEverywhere(bundle,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            case 1:
                AppUtils.showVideoDetailDialog(this.context, this.dialogHost);
                this.dialog.dismiss();
                break;
            case 2:
                AppUtils.showInputDialog(this.context, this.dialogHost, null);
                this.dialog.dismiss();
                break;
            case 3:
                AppUtils.showPlaylistDialog(this.context, this.dialogHost);
                this.dialog.dismiss();
                Bundle bundle2 = new Bundle();
                bundle2.putString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                AnalyticsUtils.logEventEverywhere(bundle2,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                AppUtils.showVideoDetailDialog(this.context, this.dialogHost);
                this.dialog.dismiss();
                break;
        }
    }
}
