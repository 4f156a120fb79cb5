/*
 * Holds shared state and helpers for showing one styled toast at a time. The show methods post
 * Runnables to a main-thread Handler, so they can be called from any thread. ToastTask builds the
 * toast and stores it in currentToast, cancelling the previous one first. applyBackground reads
 * currentToast, so it must run after the toast has been created and given its view.
 */
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import huam.hero.offline.roplix.Xixi1App;

public abstract class  ToastHelper {

    /**
     * Bound to the main looper, so every posted toast is built and shown on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Gravity applied to every toast
    public static final int gravity =
            Gravity.CENTER;

    /**
     * 32dp converted to pixels and rounded. With a density of 2.0, this gives 64.5, which
     * truncates to 64.
     */
    public static final int yOffset =
            (int)(32.0f * com.bumptech.glide.AppHelpers.density + 0.5);

    public static final int backgroundColor = -654114534;

    public static final int backgroundRes =
            -1;

    /**
     * -1 is 0xFFFFFFFF, which is opaque white.
     */
    public static final int textColor = -1;

    // The currently displayed toast instance
    public static Toast currentToast;

    // Applies the configured background to the current toast's view
    public static void applyBackground(TextView primary) {
        // getView() must return a view here; ToastTask sets one before it calls this method.
        View toastView = currentToast.getView();

        if (backgroundRes != -1) {
            // Use a drawable resource as the background
            toastView.setBackgroundResource(backgroundRes);
            // Clears the text view's own background so the resource shows through.
            primary.setBackgroundColor(0);

        } else if (backgroundColor != -654114534) {
            // Tint the existing background drawable with a custom color
            Drawable toastBg    = toastView.getBackground();
            Drawable primaryBg  = primary.getBackground();

            if (toastBg != null && primaryBg != null) {
                // SRC_IN keeps the drawable's shape and alpha and replaces its colour.
                toastBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));
                primary.setBackgroundColor(0);

            } else if (toastBg != null) {
                toastBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));

            } else if (primaryBg != null) {
                primaryBg.setColorFilter(new PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN));

            } else {
                // With no drawable on either view, a plain colour is set instead.
                toastView.setBackgroundColor(backgroundColor);
            }
        }
        // If backgroundRes == -1 && backgroundColor == default → leave background untouched
    }

    public static void showWarning(String message){
        mainHandler.post(new ToastRunnable(message, 2));
    }

    public static void showShort(String message){
        // ToastTask builds the toast with Toast.LENGTH_SHORT.
        mainHandler.post(new ToastTask(message, 1));
    }

    // Resolves the string resource, then delegates to showShort
    public static void showResource(int textResId){
        // getText throws Resources.NotFoundException when the id does not exist.
        String message = Xixi1App.getAppContext().getResources().getText(textResId).toString();
        showShort(message);
    }

    public static void showMessage(String message){
        mainHandler.post(new ToastRunnable(message, 1));
    }

    public static void cancelToast(){
        if(currentToast != null){
            currentToast.cancel();
            // Reset to null so a second cancel does nothing.
            currentToast = null;
        }
    }
}
