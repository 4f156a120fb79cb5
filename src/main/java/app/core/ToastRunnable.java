/*
 * Builds and shows a Toast with a custom inflated layout, with the style value choosing the
 * layout. Style 1 uses the error layout centered on screen, style 0 the custom layout, and any
 * other value the music layout; the latter two use ToastHelper.gravity. Each run first cancels the
 * previous toast through ToastHelper and stores the new one in ToastHelper.currentToast, so only
 * the latest toast is tracked. In every branch, the message, ToastHelper.yOffset and
 * ToastHelper.applyBackground are applied the same way before show.
 */
package app.core;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;

import app.text.StringDecoder;
import util.ViewFinder;

public final class ToastRunnable implements Runnable {
    public final String message;
    public final int duration;
    public final int style;

    /**
     * Duration is always LENGTH_SHORT; the second argument sets the style, not the duration.
     */
    public ToastRunnable(final String str, final int integ) {
        this.message = str;
        this.duration = Toast.LENGTH_SHORT;

        this.style = integ;
    }

    @Override
    public final void run() {
        switch (style) {
            case 1: // error style
                // Cancelling first keeps an older toast from staying on screen beneath the new
                // one.
                ToastHelper.cancelToast();
                ToastHelper.currentToast = Toast.makeText(Xixi1App.getAppContext(), message, duration);
                // The inflated root must be a LinearLayout, because it is cast to one when set as
                // the toast view.
                final View view1 = LayoutInflater.from(Xixi1App.getAppContext()).inflate(R.layout.music_toast_error_layout, null, false);
                // Both the icon and the text view must exist in the layout. If either is missing,
                // a NullPointerException is thrown with that id's resource name appended, rather
                // than a toast being shown.
                AppCompatImageView iv_icon1 = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.iv_icon, view1);
                if (iv_icon1 != null) {
                    final TextView tv_content = (TextView) ViewFinder.findViewByIdDeep(R.id.tv_content, view1);
                    if (tv_content != null) {
                        ToastHelper.currentToast.setView((LinearLayout) view1);
                        tv_content.setText(message);
                        // Only the error style forces Gravity.CENTER; the others take
                        // ToastHelper.gravity.
                        ToastHelper.currentToast.setGravity(Gravity.CENTER, 0, ToastHelper.yOffset);
                        ToastHelper.applyBackground(tv_content);
                        ToastHelper.currentToast.show();
                        // The return ends the switch here; the else branches throw, so no case
                        // falls through into the next.
                        return;
                    } else throw new NullPointerException(StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + view1.getResources().getResourceName(R.id.tv_content));
                } else throw new NullPointerException(StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + view1.getResources().getResourceName(R.id.iv_icon));

            // Same steps as the error style, but with the custom layout and the shared gravity.
            case 0: // custom style
                ToastHelper.cancelToast();
                ToastHelper.currentToast = Toast.makeText(Xixi1App.getAppContext(), message, duration);
                final View view2 = LayoutInflater.from(Xixi1App.getAppContext()).inflate(R.layout.layout_toast_custom, null, false);
                AppCompatImageView iv_icon2 = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.iv_icon, view2);
                if (iv_icon2 != null) {
                    final TextView tv_content = (TextView) ViewFinder.findViewByIdDeep(R.id.tv_content, view2);
                    if (tv_content != null) {
                        ToastHelper.currentToast.setView((LinearLayout) view2);
                        tv_content.setText(message);
                        ToastHelper.currentToast.setGravity(ToastHelper.gravity, 0, ToastHelper.yOffset);
                        ToastHelper.applyBackground(tv_content);
                        ToastHelper.currentToast.show();
                        return;
                    } else throw new NullPointerException(StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + view2.getResources().getResourceName(R.id.tv_content));
                } else throw new NullPointerException(StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + view2.getResources().getResourceName(R.id.iv_icon));

            // Covers every style other than 0 and 1, such as 2 or -1, using the music layout.
            default:
                ToastHelper.cancelToast();
                ToastHelper.currentToast = Toast.makeText(Xixi1App.getAppContext(), message, duration);
                View view3 = LayoutInflater.from(Xixi1App.getAppContext()).inflate(R.layout.music_toast_layout, null, false);
                AppCompatImageView iv_icon3 = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.iv_icon, view3);
                if (iv_icon3 != null) {
                    final TextView tv_content = (TextView) ViewFinder.findViewByIdDeep(R.id.tv_content, view3);
                    if (tv_content != null) {
                        ToastHelper.currentToast.setView((LinearLayout) view3);
                        tv_content.setText(message);
                        ToastHelper.currentToast.setGravity(ToastHelper.gravity, 0, ToastHelper.yOffset);
                        ToastHelper.applyBackground(tv_content);
                        ToastHelper.currentToast.show();

                        return;
                    } else throw new NullPointerException(StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + view3.getResources().getResourceName(R.id.tv_content));
                } else throw new NullPointerException(StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + view3.getResources().getResourceName(R.id.iv_icon));
        }
    }
}
