/*
 * Forwards touches that fall outside a dialog's content view to Dialog.onTouchEvent as outside
 * touches. The constructor keeps the rect's left and top offset and the window touch slop. onTouch
 * shifts the content view's bounds by that offset and ignores touches inside them. Outside touches
 * are copied, with an up changed to ACTION_OUTSIDE. Below Android P the copy is instead made a
 * down placed just beyond the slop at the top-left, so the dialog treats it as outside its window.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Passes touches that land outside the dialog's content area on to the dialog
 * as outside touches.
 */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left, top, touchSlop;

    public OutsideTouchListener(final Dialog dialog, final Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View v, final MotionEvent event) {
        View decorView = v.findViewById(android.R.id.content);
        // Example: with rect left 20 and the content at x 0 with width 300, the content spans x 20
        // to 320, so a touch at x 330 is forwarded.
        int decorLeft = left + decorView.getLeft();
        int decorRight = decorLeft + decorView.getWidth();
        int decorTop = top + decorView.getTop();
        int decorBottom = decorTop + decorView.getHeight();
        RectF decorRect = new RectF(decorLeft, decorTop, decorRight, decorBottom);
        if (decorRect.contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to the view's normal handling.
            return false;
        }

        // A copy is changed so that the event passed to this listener stays as delivered.
        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Older versions need a down event placed just outside the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            newEvent.setAction(MotionEvent.ACTION_DOWN);
            newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        return dialog.onTouchEvent(newEvent);
    }
}
