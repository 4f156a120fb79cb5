/*
 * Reports how a Play services Task ended, timed from a start value given at construction. On
 * success it logs, calls onConfigActivated on the held session and logs an analytics event whose
 * bundle holds the elapsed seconds. On failure it only logs an error.
 */
package ads.tracking;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.text.StringDecoder;

import app.music.util.AnalyticsUtils;

import app.core.Logger2;

public final class AdCompletionListener implements OnCompleteListener {

    public final com.facebook.ads.ConfigHolder adSession;
    /**
     * Epoch milliseconds, because onComplete subtracts it from System.currentTimeMillis().
     */
    public final long startTime;

    public AdCompletionListener(com.facebook.ads.ConfigHolder session, long startTime) {
        this.adSession = session;
        this.startTime = startTime;
    }

    @Override
    public final void onComplete(Task task) {
        long endTime = System.currentTimeMillis();
        long adDuration  = (endTime - this.startTime) / 1000L;

        if (task.isSuccessful()) {
            Logger2.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            adSession.onConfigActivated();

            Bundle bundle = new Bundle();
            // Float division keeps the fraction: 2500 ms elapsed is stored as 2.5 seconds.
            bundle.putFloat(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ((float)(endTime - this.startTime)) / 1000.0F);

            AnalyticsUtils.logEventEverywhere(bundle,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            // A failed task leaves the session and analytics untouched.
            Logger2.error(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
