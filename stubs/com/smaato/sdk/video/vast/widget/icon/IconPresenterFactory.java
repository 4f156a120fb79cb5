// Stand-in for com.smaato.sdk.video.vast.widget.icon.IconPresenterFactory (Smaato SDK).
package com.smaato.sdk.video.vast.widget.icon;

public class IconPresenterFactory {
}
