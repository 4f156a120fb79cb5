/*
 * Dismiss listener that makes a CoverDownloadHolder's download icon clickable again when the
 * dialog closes, casting the icon to AppCompatImageView first.
 */
package app.adapter2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

public final class IconResetListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final CoverDownloadHolder holder;

    public IconResetListener(CoverDownloadHolder coverDownloadHolder, int summon) {
        this.variant = summon;
        this.holder = coverDownloadHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every variant, 0 or any other, ends with setClickable(true), so the constructor's int
        // does not change what happens on dismiss.
        switch (this.variant) {
            case 0:
                ((AppCompatImageView) holder.binding.downloadIcon).setClickable(true);
                break;
            default:
                ((AppCompatImageView) holder.binding.downloadIcon).setClickable(true);
                break;
        }
    }
}
