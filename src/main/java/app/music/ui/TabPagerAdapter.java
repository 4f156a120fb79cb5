/*
 * Feeds a ViewPager2 one new MusicListFragment per title, passing the page position as that
 * fragment's mode.
 */
package app.music.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final String[] titles;

    public TabPagerAdapter(Fragment fragment, String[] titles) {
        super(fragment);
        this.titles = titles;
    }

    @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // The page count follows the titles array; a position above 2 yields a fragment whose
        // setupRecycler attaches no adapter.
        return this.titles.length;
    }

    // The tab at a position lists the music (0), albums (1) or artists (2)
    @Override
    public final Fragment createFragment(int position) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();
        // The position is stored under the key that MusicListFragment.onCreate reads back as mode.
        args.putInt(MusicListFragment.ARG_MODE, position);
        fragment.setArguments(args);
        return fragment;
    }
}
