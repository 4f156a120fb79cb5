/*
 * Runs on the main thread after ToastHelper.showShort posts it. It cancels any current toast,
 * creates a new one and replaces its view with an inflated layout. It then sets the message text,
 * the text style, the gravity and the background, and shows the toast.
 */
package app.core;

import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import huam.hero.offline.roplix.Xixi1App;

import app.ads2.AdListenerHolder;

// Builds and shows the app's custom-styled toast when run.
public final class ToastTask implements Runnable {

    public final int mode;
    public final CharSequence message;
    public final int duration;

    public ToastTask(String message, int mode) {
        this.mode = mode;
        this.message = message;
        // 0 equals Toast.LENGTH_SHORT.
        this.duration = 0;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                initAndShow(duration, message);
                break;
            default:
                initAndShow(duration, message);
                break;
        }
    }

    private static void initAndShow(int duration, CharSequence message) {
        // Ensures only one of these toasts is on screen at a time.
        ToastHelper.cancelToast();

        ToastHelper.currentToast = Toast.makeText(
                Xixi1App.getAppContext(), message, duration
        );

        AdListenerHolder binding = AdListenerHolder.inflateToast(
                LayoutInflater.from(Xixi1App.getAppContext())
        );

        // The message is shown by the inflated TextView, not by the default view that makeText
        // created.
        ToastHelper.currentToast.setView(binding.getRoot());

        ((TextView) binding.secondary).setText(message);
        ((TextView) binding.secondary).setTextAppearance(android.R.style.TextAppearance);
        ((TextView) binding.secondary).setTextColor(ToastHelper.textColor);

        ToastHelper.currentToast.setGravity(
                ToastHelper.gravity, 0, ToastHelper.yOffset
        );

        // Runs after setView, because applyBackground reads currentToast.getView().
        ToastHelper.applyBackground((TextView) binding.secondary);

        ToastHelper.currentToast.show();
    }
}
