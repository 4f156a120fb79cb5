// Stand-in for the Google Mobile Ads SDK's BaseAdView: the view that a banner's AdView is.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    protected BaseAdView(Context context) {
        super(context);
    }
}
