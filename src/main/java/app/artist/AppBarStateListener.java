/*
 * Turns the app bar's vertical offset into one of three states and, when the state changes, shows
 * or hides the artist page's header views through the fragment's binding. The AppBarLayout calls
 * onOffsetChanged on every scroll step. The listener compares the new state with the one it stored
 * last, and calls applyState only when the two differ, so the views are updated once per change
 * rather than once per pixel. It must be registered after the fragment's binding exists, because
 * applyState reads the binding's fields directly.
 */
package app.artist;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.uband.mp3.and.R;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

import state.AppBarState;

/**
 * 布局状态变化监听
 */
public final class AppBarStateListener implements OnOffsetChangedListener {

    public final ArtistFragment fragment;
    /**
     * Starts as IDLE, so a first callback at offset 0 counts as a change and applies EXPANDED.
     */
    public AppBarState state;

    public AppBarStateListener(ArtistFragment fragment) {
        this.fragment = fragment;
        this.state = AppBarState.IDLE;
    }

    /**
     * The offset is 0 when the bar is fully expanded and grows more negative as it collapses. With
     * a total scroll range of 300, an offset of -300 gives COLLAPSED, -120 gives IDLE and 0 gives
     * EXPANDED. The state field is updated in every branch.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState nowState;
        if (verticalOffset == 0) {
            nowState = AppBarState.EXPANDED;
            if (state != nowState) {
                applyState(nowState);
            }
            state = nowState;
        } else if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange())) {
            nowState = AppBarState.COLLAPSED;
            if (state != nowState) {
                applyState(nowState);
            }
            state = nowState;
        } else {
            nowState = AppBarState.IDLE;
            if (state != nowState) {
                applyState(nowState);
            }
            state = nowState;
        }
    }

    public final void applyState(AppBarState nowState) {
        // Only the EXPANDED and COLLAPSED branches reset the toolbar background; the IDLE branch
        // leaves it as it was.
        if (nowState == AppBarState.EXPANDED) {
            ((LinearLayoutCompat) fragment.binding.bottomLayout).setVisibility(View.VISIBLE);
            ((View) fragment.binding.blurBg).setVisibility(View.INVISIBLE);
            ((AppCompatImageView) fragment.binding.channelCover).setVisibility(View.VISIBLE);
            ((Toolbar) fragment.binding.toolbar).setBackgroundColor(fragment.getContext().getColor(R.color.transparent));
        } else if(nowState == AppBarState.COLLAPSED) {
            ((LinearLayoutCompat) fragment.binding.bottomLayout).setVisibility(View.INVISIBLE);
            ((Toolbar) fragment.binding.toolbar).setBackgroundColor(fragment.getContext().getColor(R.color.transparent));
            ((View) fragment.binding.blurBg).setVisibility(View.VISIBLE);
            ((AppCompatImageView) fragment.binding.channelCover).setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatImageView) fragment.binding.channelCover).setVisibility(View.VISIBLE);
            ((LinearLayoutCompat) fragment.binding.bottomLayout).setVisibility(View.INVISIBLE);
            ((View) fragment.binding.blurBg).setVisibility(View.INVISIBLE);
        }
    }
}
