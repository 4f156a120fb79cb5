/*
 * A list view that remembers how fast its last upward fling went, so the flingVelocity and
 * flingingUp fields can be read and the motion passed on. The constructor caps fling speed through
 * ScrollHelper and turns off overscroll. fling records the velocity, and each new touch-down
 * clears it.
 */
package huam.hero.offline.roplix.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u67f;

import app.core.DisplayMetricsHolder;

import scroll.ScrollHelper;

public class ChildRecyclerView extends RecyclerView {
    public ScrollHelper scrollHelper;
    public int flingVelocity = 0;
    public boolean flingingUp = false;
    public int pendingOffset = 0;
    public ParentRecyclerView lastParent = null;
    public ParentRecyclerView parentRecycler;

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollHelper = new ScrollHelper(context);
        // Fling velocity is capped at four screen heights
        DisplayMetrics metrics = DisplayMetricsHolder.displayMetrics;
        // With no metrics in the holder the cap becomes 0. A 1920 px tall screen gives 7680.
        ScrollHelper.setMaxFlingVelocity(4 * (metrics != null ? metrics.heightPixels : 0));
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        addOnScrollListener(new u67f(this, 2));
    }


    @Override
    public final boolean fling(int velocityX, int velocityY) {
        // A detached view refuses the fling and leaves the stored state as it was.
        if (!isAttachedToWindow()) return false;
        boolean flung = super.fling(velocityX, velocityY);

        // Remember an upward fling so it can be handed on later
        if (flung && velocityY < 0) {
            flingingUp = true;
            // Negative velocityY means upward, so a value such as -3000 is stored unchanged.
            flingVelocity = velocityY;
        } else
            flingVelocity = 0;

        return flung;
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger landing ends any earlier fling, so its velocity is dropped before normal
        // dispatch.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) // reset
            flingVelocity = 0;

        return super.dispatchTouchEvent(ev);
    }
}
