// Stand-in for the TopOn (AnyThink) SDK's NativeAd: an express (pre-rendered) ad that draws a plain
// text into the ATNativeView it is rendered in; once prepared (shown) it reports its impression, with
// the stand-in revenue, to its event listener.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import standin.AdFill;

public class NativeAd {
    private final String title;
    private ATNativeEventExListener eventListener;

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

    public void setNativeEventListener(ATNativeEventExListener listener) {
        this.eventListener = listener;
    }

    public void prepare(ATNativeView view, ATNativePrepareExInfo info) {
        if (eventListener != null) {
            AdFill.post(() -> eventListener.onAdImpressed(null, ATAdInfo.STAND_IN));
        }
    }
}
