/*
 * Handles single taps for three kinds of view group, picked by the type given at construction. The
 * group must be the class its type implies: type 0 a RichMediaWebView, type 1 a VideoPlayerView,
 * and anything else a VastElementView; otherwise the cast throws ClassCastException. Returning
 * true marks every single tap as consumed.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StubOnGestureListener;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import app.vast.player.PlayerEventConsumer;

public final class TapGestureListener extends StubOnGestureListener {

    public final int type;
    public final ViewGroup group;

    public TapGestureListener(final ViewGroup group, final int type) {
        this.type = type;
        this.group = group;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (type) {
            case 0: ((RichMediaWebView) group).clicked = true; break;
            case 1: Objects.onNotNull(((VideoPlayerView) group).videoPlayerPresenter, new PlayerEventConsumer(e, 5)); break;
            // The flag is set before clickWithDelay is called, so it is already true when the
            // delayed click work starts.
            default: {
                ((VastElementView) group).webViewClicked = true;
                ((VastElementView) group).clickWithDelay();
            }
        }
        return true;
    }
}
