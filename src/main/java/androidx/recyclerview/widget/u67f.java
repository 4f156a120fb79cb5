package androidx.recyclerview.widget;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import huam.hero.offline.roplix.views.ChildRecyclerView;

/**
 * Scroll listener by kind: 1 pauses a fragment's image loading while its list scrolls and resumes it when the list
 * rests; 2 hands an upward fling of a ChildRecyclerView that reached its top on to its parent list.
 */
public final class u67f extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public u67f(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 1) {
            Fragment fragment = (Fragment) target;
            if (fragment.getContext() == null) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(fragment).resumeRequests();
            } else {
                Glide.with(fragment).pauseRequests();
            }
            return;
        }
        ChildRecyclerView child = (ChildRecyclerView) target;
        if (newState == RecyclerView.SCROLL_STATE_IDLE && child.flingVelocity != 0 && !child.canScrollVertically(-1)) {
            if (child.parentRecycler != null) {
                child.parentRecycler.fling(0, child.flingVelocity);
            }
            child.flingVelocity = 0;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 2) {
            return;
        }
        ChildRecyclerView child = (ChildRecyclerView) target;
        if (child.flingingUp) {
            child.pendingOffset = 0;
            child.flingingUp = false;
        }
        child.pendingOffset += dy;
    }
}
