/*
 * Carries a native ad, its AdInfo and a kind, so that one Runnable can later deliver either of two
 * LevelPlayNativeAd static callbacks.
 */
package app.dispatch2;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/** Compact {@link Runnable} carrying a {@link AdInfo} payload for a {@link LevelPlayNativeAd} callback. */
public final class NativeAdRunnable implements Runnable {
    public final int kind;
    public final LevelPlayNativeAd ad;
    public final AdInfo info;

    public NativeAdRunnable(LevelPlayNativeAd ad, AdInfo info, int kind) {
        this.kind = kind;
        this.ad = ad;
        this.info = info;
    }

    @Override
    public void run() {
        // Kind 0 calls LevelPlayNativeAd.জ, and any other value, including negative ones, calls
        // LevelPlayNativeAd.Ꮻ with the same ad and info.
        switch (kind) {
            case 0:
                LevelPlayNativeAd.জ(ad, info);
                return;
            default:
                LevelPlayNativeAd.Ꮻ(ad, info);
                return;
        }
    }
}
