// Stand-in for the TopOn (AnyThink) SDK's ATNativePrepareExInfo: the clickable views of a native ad.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo {
    public final List<View> clickViews = new ArrayList<>();

    public void setClickViewList(List<View> views) {
        clickViews.clear();
        clickViews.addAll(views);
    }
}
