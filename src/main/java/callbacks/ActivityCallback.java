/*
 * Logs the outcome it is given: a success as debug text and an error with its throwable.
 */
package callbacks;

import android.app.Activity;

import app.callback.AdCallback;
import app.core.Logger2;

/** Receives the result of a screen's start-up check and logs it. */
public final class ActivityCallback implements AdCallback {
    /**
     * The activity and kind are stored when the object is built; neither is read in this class.
     */
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // String.valueOf turns a null result into the text "null" instead of throwing.
        Logger2.debug(Logger2.defaultTag, String.valueOf(result));
    }

    @Override
    public void onError(Throwable error) {
        Logger2.errorWithThrowable(Logger2.defaultTag, error);
    }
}
