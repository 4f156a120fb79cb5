package app.music.ui;

import androidx.fragment.app.Fragment;

public final class TabPagerAdapter extends androidx.viewpager2.adapter.uc2d_2 {
    public final String[] titles;

    public TabPagerAdapter(Fragment fragment, String[] titles) {
        super(fragment);
        this.titles = titles;
    }

    @Override  // androidx.viewpager2.adapter.uc2d_2
    public final int getItemCount() {
        return this.titles.length;
    }
}
