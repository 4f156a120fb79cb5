/*
 * Sends each touch event to the static handleTouch of the view class matching its type, passing
 * along the stored GestureDetector. Type 0 selects RichMediaWebView, 1 selects VideoPlayerView,
 * and any other value selects VastElementView. That handler's return value decides whether the
 * touch is consumed.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class TouchRouter implements View.OnTouchListener {

    public final int type;
    public final GestureDetector detector;

    public TouchRouter(final GestureDetector detector, final int type) {
        this.type = type;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (type) {
            case 0: return RichMediaWebView.handleTouch(detector, v, event);
            case 1: return VideoPlayerView.handleTouch(detector, v, event);
            default: return VastElementView.handleTouch(detector, v, event);
        }
    }
}
