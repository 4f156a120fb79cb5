/*
 * Acts as a FontCallback whose behaviour depends on kind, and reports ad events back to an
 * AdManager and to analytics. For kinds 0 and 1 the payload is a String key. A finished show
 * passes the key to the manager (onAdShown or adjust) and logs an event, and a progress code is
 * logged under an event chosen by the key. Kind 1 also tells the manager's adListener about a
 * loaded result. Other kinds forward results to the payload as a FontCallback and ignore progress
 * and finish.
 */
package app.ads3;

import app.drawable.FontCallback;
import app.listener.AdListener2;
import app.music.util.AnalyticsUtils;
import app.text.StringDecoder;

public final class TaggedAdListener extends FontCallback {
    // Selects which flow this listener reports for (0 or 1); other values forward results to payload.
    public final int kind;
    public final AdManager owner;
    public final Object payload;

    public TaggedAdListener(AdManager owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override public void onStop() {
    }

    /**
     * Kind 0 ignores the result. Kind 1 notifies the owner's adListener only when it is set and
     * never passes the result object on.
     */
    @Override public void onResult(Object o) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                AdListener2 listener = this.owner.adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            // For any other kind the payload must be a FontCallback, or the cast throws
            // ClassCastException.
            default:
                ((FontCallback) this.payload).onResult(o);
        }
    }

    @Override public void onReset() {
    }

    @Override public void onStarted() {
    }

    /**
     * The payload is cast to String for kinds 0 and 1, so it must be a String there. The manager
     * call comes before the analytics event.
     */
    @Override public void onFinished() {
        int i = this.kind;
        AdManager inlineAdView = this.owner;
        Object obj = this.payload;
        switch (i) {
            case 0:
                inlineAdView.onAdShown((String) obj);
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            case 1:
                inlineAdView.adjust((String) obj);
                AnalyticsUtils.logEventWithValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            default:
        }
    }

    @Override public void onProgress(int code) {
        int type = this.kind;
        Object obj = this.payload;
        // match stays -1 unless the key equals one of two expected strings, and a value of -1 logs
        // nothing.
        int match = -1;
        switch (type) {
            case 0:
                String key = (String) obj;
                // The hash is compared first and equals then confirms it, so a key whose hash
                // collides but whose text differs still leaves match at -1. A null payload throws
                // NullPointerException here.
                int hash = key.hashCode();
                if (hash != -1496876595) {
                    if (hash == -161635573 && key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        match = 0;
                    }
                } else if (key.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    match = 1;
                }
                if (match != 0) {
                    if (match == 1) {
                        AnalyticsUtils.logTwoValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
                        return;
                    }
                    return;
                }
                AnalyticsUtils.logTwoValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
                return;
            case 1:
                String key1 = (String) obj;
                // This is the same lookup as kind 0 with a different pair of keys. Hash -211825642
                // leads to match 0 and hash 1687235465 leads to match 1, and each match logs the
                // code under its own event.
                int hash1 = key1.hashCode();
                if (hash1 != -211825642) {
                    if (hash1 == 1687235465 && key1.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        match = 1;
                    }
                } else if (key1.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    match = 0;
                }
                if (match != 0) {
                    if (match == 1) {
                        AnalyticsUtils.logTwoValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
                        return;
                    }
                    return;
                }
                AnalyticsUtils.logTwoValueEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
                return;
            default:
        }
    }
}
