// Stand-in for com.smaato.sdk.nativead.viewmodel.NativeAdViewModel (Smaato SDK).
package com.smaato.sdk.nativead.viewmodel;

public class NativeAdViewModel {
    public java.lang.ref.WeakReference nativeAdRendererRef;
    public com.smaato.sdk.nativead.repository.NativeAdRepository nativeAdRepository;
    public com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker omViewabilityTracker;
    public void stopTTLTimer() {
    }
    public static void ሲ(com.smaato.sdk.nativead.viewmodel.NativeAdViewModel p0, com.smaato.sdk.core.mvvm.model.AdResponse p1) {
    }
    public static void ੲ(com.smaato.sdk.nativead.viewmodel.NativeAdViewModel p0, java.lang.Throwable p1) {
    }
}
