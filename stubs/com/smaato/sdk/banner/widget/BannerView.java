// Stand-in for com.smaato.sdk.banner.widget.BannerView (Smaato SDK).
package com.smaato.sdk.banner.widget;

public class BannerView {
}
