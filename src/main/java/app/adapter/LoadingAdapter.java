/*
 * Shows a paged list of content items in two columns, each bound through an ImageItemHolder, and
 * fetches the next page when the last position is bound. Binding sets per-position margins, hands
 * the item to the holder and, when hasMore is set and the last row appears, calls
 * startLoading(false) under the adapter's lock. startLoading sets loadingMore and can show and
 * spin loadingView. It then queues a request built from request's thumbnail and author plus
 * pageToken, with a CallbackAdapter on this adapter passed along to the pipeline. request must be
 * set before any load starts, and an empty pageToken stops binding from starting one.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.uband.mp3.and.R;

import java.util.ArrayList;

import app.adapter2.ImageItemHolder;
import app.base.BaseListAdapter;
import app.callback.PipelineBuilder;
import app.text.StringDecoder;
import app.core.HashUtils;
import app.core.Logger2;
import download.CallbackAdapter;
import app.loader.PageLoader;
import app.model.Content;
import app.model.MediaItem;
import app.ui.binding.ChannelSubAlbumCellBinding;

//加载项列表
public final class LoadingAdapter extends BaseListAdapter {
    /**
     * Built on the first visible load and reused afterwards; it animates loadingView from 0 to 359
     * once per second, repeating.
     */
    public ObjectAnimator spinner;
    /**
     * Set by startLoading and read under the adapter's lock, so binding does not start another
     * request while it is true.
     */
    public boolean loadingMore = false;
    /**
     * Token of the next page; while it is empty, reaching the end of the list starts no request.
     */
    public String pageToken = "";
    /**
     * Supplies the thumbnail and author fields sent with each page request; startLoading
     * dereferences it, so it must be set first.
     */
    public MediaItem request;
    /**
     * Optional; when null, a visible load skips the spinner but still sends the request.
     */
    public LottieAnimationView loadingView;
    public LoadingAdapter(Context context) {
        super(context);
    }

    @Override
    public final void onItemsChanged() {
        super.onItemsChanged();
        ArrayList list = this.items;
        if (list != null) {
            list.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;

        ChannelSubAlbumCellBinding binding = ChannelSubAlbumCellBinding.inflate(
                LayoutInflater.from(context),
                viewGroup
        );

        return new ImageItemHolder(binding, this.listener, context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Full-width, wrap-content params rebuilt on each bind; even positions form the left
        // column (20dp outer, 5dp inner margin) and odd positions the mirrored right column.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        if (i % 2 == 0) {
            // The bottom margin is 10dp while i is within the items list or the list has at most
            // one item; otherwise it grows to 88dp.
            if (this.items.size() <= 1 || i <= this.items.size() - 1) {
                layoutParams.setMargins(
                        com.bumptech.glide.AppHelpers.dpToPx(20.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(10.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(5.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(10.0f)
                );
            } else {
                layoutParams.setMargins(
                        com.bumptech.glide.AppHelpers.dpToPx(20.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(10.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(5.0f),
                        com.bumptech.glide.AppHelpers.dpToPx(88.0f)
                );
            }
        } else if (this.items.size() <= 1 || i <= this.items.size() - 1) {
            layoutParams.setMargins(
                    com.bumptech.glide.AppHelpers.dpToPx(5.0f),
                    com.bumptech.glide.AppHelpers.dpToPx(10.0f),
                    com.bumptech.glide.AppHelpers.dpToPx(20.0f),
                    com.bumptech.glide.AppHelpers.dpToPx(10.0f)
            );
        } else {
            layoutParams.setMargins(
                    com.bumptech.glide.AppHelpers.dpToPx(5.0f),
                    com.bumptech.glide.AppHelpers.dpToPx(10.0f),
                    com.bumptech.glide.AppHelpers.dpToPx(20.0f),
                    com.bumptech.glide.AppHelpers.dpToPx(88.0f)
            );
        }
        viewHolder.itemView.setLayoutParams(layoutParams);
        if (viewHolder instanceof ImageItemHolder) {
            ((ImageItemHolder) viewHolder).bindItem((Content) getItem(i));
        }
        // Reaching the last position with more pages available; the lock makes the loadingMore
        // check and the startLoading call one step, so two binds cannot both pass it.
        if (i >= getItemCount() - 1 && this.hasMore) {
            Logger2.debug(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            synchronized (this) {
                if (!HashUtils.isEmpty(this.pageToken) && !this.loadingMore) {
                    startLoading(false);
                }
            }
        }
    }

    public final void startLoading(boolean b) {
        this.loadingMore = true;
        // Only a visible load (b true) shows the spinner; the bind-triggered load passes false and
        // loads without it.
        if (b) {
            View view2 = this.loadingView;
            if (view2 != null){
                view2.setVisibility(View.VISIBLE);
                this.loadingView.setImageResource(R.mipmap.ic_loading);
                // Created once, so repeated visible loads restart the same animator rather than
                // stacking new ones.
                if (this.spinner == null) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(
                            this.loadingView,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            0f,
                            359f
                    );
                    this.spinner = animator;
                    // -1 is ObjectAnimator.INFINITE, so the spin repeats until the animator is
                    // cancelled.
                    animator.setRepeatCount(-1);
                    this.spinner.setDuration(1000L);
                    com.anythink.basead.b.SpinAnimators.makeLinear(this.spinner);
                }
                this.spinner.start();
            }
        }
        PageLoader albumSyncManager = new PageLoader(0);
        Object pipeline = PipelineBuilder.decodedLabel;
        String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

        MediaItem mediaItem = this.request;
        String songId = mediaItem.thumbnail;
        String songTitle = mediaItem.author;

        String token = this.pageToken;

        // The callback is built on this adapter with code 1 and goes into the pipeline together
        // with the request fields.
        CallbackAdapter adapterCallback = new CallbackAdapter(this, 1);

        // The built request's handle is added to a fresh PageLoader created for this call.
        albumSyncManager.add(PipelineBuilder.buildPipeline(
                apiPath,
                songId,
                songTitle,
                token,
                adapterCallback
        ).build());
    }
}
