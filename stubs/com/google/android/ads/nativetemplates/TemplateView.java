// Stand-in for the Google native ad templates' TemplateView: a frame that shows a native ad's
// headline and call to action, and reports the ad's impression.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import styles.TemplateStyles;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyles styles) {
        setBackgroundColor(styles.backgroundColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setTextColor(Color.BLACK);
        text.setText(nativeAd.getHeadline() + "  [" + nativeAd.getCallToAction() + "]");
        addView(text);
        nativeAd.shown();
    }
}
