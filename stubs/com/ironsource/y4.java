// Stand-in for com.ironsource.y4 (IronSource SDK).
package com.ironsource;

public class y4 {
    public static void ੲ(com.ironsource.y4 p0, android.view.View p1, android.widget.FrameLayout.LayoutParams p2) {
    }
    public static void ჟ(com.ironsource.y4 p0, com.ironsource.tq p1) {
    }
}
