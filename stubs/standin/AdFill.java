// Setting shared by the ad SDK stand-ins in stubs/ (Google Mobile Ads, AppLovin MAX, TopOn/AnyThink).
// FILL names the one SDK whose loads fill: ADMOB, MAX or TOPON. It is null by default, and then every
// load answers "no fill". Answers and show/close callbacks are posted to the main looper, as the SDKs
// call their listeners on the main thread.
package standin;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdFill {
    public static final String ADMOB = "admob";
    public static final String MAX = "max";
    public static final String TOPON = "topon";

    /** The SDK whose loads fill; null: no SDK fills. */
    public static String FILL = null;

    /** Code and message of a "no fill" answer (the code is AdMob's and MAX's no-fill code). */
    public static final int NO_FILL = 3;
    public static final String NO_FILL_MESSAGE = "No fill";

    /** Revenue that a filled ad reports per impression, in the SDK's currency unit. */
    public static final double REVENUE = 0.001;

    private AdFill() {
    }

    public static boolean fills(String sdk) {
        return sdk.equals(FILL);
    }

    /** Posts filled when sdk fills, else noFill. */
    public static void answer(String sdk, Runnable filled, Runnable noFill) {
        post(fills(sdk) ? filled : noFill);
    }

    /** Posts shown, then, on a later turn of the main looper, closed. */
    public static void show(Runnable shown, Runnable closed) {
        post(() -> {
            shown.run();
            post(closed);
        });
    }

    /** Shows a filled banner in its frame: a plain "Ad" text that fills it. */
    public static void showBanner(FrameLayout frame) {
        frame.removeAllViews();
        TextView text = new TextView(frame.getContext());
        text.setText("Ad");
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.LTGRAY);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
