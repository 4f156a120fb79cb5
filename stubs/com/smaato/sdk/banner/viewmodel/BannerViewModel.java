// Stand-in for com.smaato.sdk.banner.viewmodel.BannerViewModel (Smaato SDK).
package com.smaato.sdk.banner.viewmodel;

public class BannerViewModel {
    public static void ჟ(com.smaato.sdk.core.util.fi.Consumer p0, com.smaato.sdk.banner.widget.BannerView p1) {
    }
}
