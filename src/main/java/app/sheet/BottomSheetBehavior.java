package app.sheet;

import android.view.View;

/**
 * A bottom-sheet behaviour that keeps the window-inset settings and values which its insets callback reads and
 * writes, and raises its peek height by the bottom insets.
 */
public class BottomSheetBehavior<V extends View> extends com.google.android.material.bottomsheet.BottomSheetBehavior<V> {
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    private int peekHeightWithoutInsets = -1;

    public void updatePeekHeight(boolean animate) {
        if (peekHeightWithoutInsets < 0) {
            peekHeightWithoutInsets = getPeekHeight();
        }
        int bottom = Math.max(paddingBottomSystemWindowInsets ? insetBottom : 0, gestureInsetBottom);
        setPeekHeight(peekHeightWithoutInsets + bottom, animate);
    }
}
