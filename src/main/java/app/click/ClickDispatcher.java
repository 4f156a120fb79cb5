/*
 * Handles a click on a list row in one of two ways, chosen by the kind set at construction. Kind 5
 * is a home section's refresh button: it builds one endless rotation animator for the section's
 * refresh icon, keeps it on the holder, and hands it to the section adapter's hideRefresh with
 * true. Every other kind reports the holder's current adapter position to the listener, which must
 * be an AdCloseCallback.
 */
package app.click;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SongSectionAdapter;
import app.adapter2.SectionViewHolder;
import app.callback.AdCloseCallback;

/** A row's click: tells the listener the row's position; kind 5 is a home section's refresh button. */
public final class ClickDispatcher implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object listener;
    public final Object binding;
    public final int kind;

    public ClickDispatcher(RecyclerView.ViewHolder holder, Object listener, Object binding, int kind) {
        this.holder = holder;
        this.listener = listener;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                SectionViewHolder section = (SectionViewHolder) holder;
                // The animator is made on the first tap only and kept on the holder, so later taps
                // reuse it rather than stacking new animators on the same icon.
                if (section.animator == null) {
                    section.animator = ObjectAnimator.ofFloat((View) section.binding.refreshIcon, View.ROTATION, 0f, 359f);
                    section.animator.setRepeatCount(ObjectAnimator.INFINITE);
                    section.animator.setDuration(1000L);
                    // A linear interpolator keeps the speed even, one full turn per 1000 ms, with
                    // no slowdown between repeats.
                    section.animator.setInterpolator(new LinearInterpolator());
                }
                ((SongSectionAdapter) binding).hideRefresh(true, section.animator);
                break;
            }
            default:
                ((AdCloseCallback) listener).onItemClick(holder.getBindingAdapterPosition());
                break;
        }
    }
}
