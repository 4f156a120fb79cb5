package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import app.core.Logger2;

/** Page callback of a screen's tabs (an app class in a library package); kind tells the screens apart. */
public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public TabPageChangeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        Logger2.info(Logger2.defaultTag, String.valueOf(position));
    }
}
