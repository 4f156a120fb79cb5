// Stand-in for com.smaato.sdk.video.vast.widget.companion.CompanionPresenterFactory (Smaato SDK).
package com.smaato.sdk.video.vast.widget.companion;

public class CompanionPresenterFactory {
}
