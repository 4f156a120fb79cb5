// Stand-in for the TopOn (AnyThink) SDK's NativeAd: an express (pre-rendered) ad that draws a plain
// text into the ATNativeView it is rendered in.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class NativeAd {
    private final String title;

    public NativeAd(String title) {
        this.title = title;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeView view, View selfRenderView) {
        view.removeAllViews();
        TextView text = new TextView(view.getContext());
        text.setTextColor(Color.BLACK);
        text.setText(title);
        view.addView(text);
    }

    public void prepare(ATNativeView view, ATNativePrepareExInfo info) {
    }
}
