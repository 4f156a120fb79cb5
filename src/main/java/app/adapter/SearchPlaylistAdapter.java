/*
 * Shows search-result playlist rows in a RecyclerView and pages in more when the last row is
 * bound. onCreateViewHolder inflates each row and wraps its views in a RowBinding held by a
 * TextViewHolder. onBindViewHolder fills the row from a Content item and, on the last position,
 * may call showLoading. showLoading marks the adapter as loading and sends a page request built
 * from request and nextPageToken, passing a TaskCallback created with this adapter.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.RowBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.uband.mp3.and.R;

import java.util.ArrayList;

import app.adapter2.TextViewHolder;
import app.base.BaseListAdapter;
import app.callback.PipelineBuilder;
import app.core.HashUtils;
import app.core.Logger2;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.image.RoundedCornersTransform;
import app.image.RequestOptionsBuilder;
import app.loader.PageLoader;
import app.media.util.MediaUtilsKt;
import app.model.Content;
import app.model.MediaItem;
import app.text.StringDecoder;

public final class SearchPlaylistAdapter extends BaseListAdapter {
    public LottieAnimationView loadingView;
    /**
     * Supplies the thumbnail and author sent with each page request. It must be set before
     * showLoading runs, because its fields are read there without a null check.
     */
    public MediaItem request;
    public ObjectAnimator spinAnimator;

    /**
     * showLoading sets this to true, and the last-row bind checks it so that a request already
     * sent is not sent again.
     */
    public boolean loading = false;
    /**
     * Token for the next page. While it is empty, binding the last row sends no request.
     */
    public String nextPageToken = "";

    public SearchPlaylistAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.search_music_sub_playlist, parent, false);
        // id tracks the view being looked up, so when a lookup returns null the exception message
        // names the missing view's resource.
        int id = R.id.audio_icon;
        ImageView imageView = (ImageView) MediaUtilsKt.findViewByIdDeep(R.id.audio_icon, view);
        if (imageView != null) {
            id = R.id.audios_description;
            AppCompatTextView textView = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(R.id.audios_description, view);
            if (textView != null) {
                id = R.id.audios_title;
                AppCompatTextView textView2 = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(R.id.audios_title, view);
                if (textView2 != null) {
                    id = R.id.title_layout;
                    LinearLayoutCompat layout = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(R.id.title_layout, view);
                    if (layout != null) {
                        ConstraintLayout containerView = (ConstraintLayout) view;
                        // The root ConstraintLayout fills two slots of the binding.
                        RowBinding searchMusicSubPlaylistBinding = new RowBinding(containerView, imageView, textView,
                                textView2, layout, containerView, 13);
                        return new TextViewHolder(searchMusicSubPlaylistBinding, listener, context);
                    }
                }
            }
        }
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(str));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder holder2 = (TextViewHolder) holder;
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The margins are 16dp on the
        // left, top and right, with none at the bottom.
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        ((RecyclerView.LayoutParams) layoutParams).setMargins(com.bumptech.glide.AppHelpers.dpToPx(16.0f), com.bumptech.glide.AppHelpers.dpToPx(16.0f), com.bumptech.glide.AppHelpers.dpToPx(16.0f), 0);
        holder2.itemView.setLayoutParams(layoutParams);
        Content content = (Content) getItem(position);
        RowBinding searchMusicSubPlaylistBinding = holder2.binding;
        // Any exception while building the image request is caught, so the text fields below are
        // still set.
        try {
            // Loads content.artist with a 30000 ms timeout, center-cropped with 2dp rounded
            // corners, and uses the same rounded shape as both placeholder and error image.
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(holder2.context).load(content.artist).timeout(30000);
            com.bumptech.glide.RequestBuilder requestOptions = (com.bumptech.glide.RequestBuilder) requestBuilder.apply(new RequestOptionsBuilder().transform(new CenterCrop(), new RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(2.0f))))
                    .placeholder(R.drawable.shape_round_262626_r2);
            com.bumptech.glide.RequestBuilder requestBuilder2 = (com.bumptech.glide.RequestBuilder) requestOptions.error(R.drawable.shape_round_262626_r2);
            requestBuilder2.into((ImageView) searchMusicSubPlaylistBinding.ဪ);
        } catch (Exception unused) {
        }
        ((AppCompatTextView) searchMusicSubPlaylistBinding.భ).setText(content.title);
        // The subtitle is set to empty rather than left alone, because holders are recycled and
        // would otherwise keep an earlier row's text.
        if (!HashUtils.isEmpty(content.subtitle)) {
            ((AppCompatTextView) searchMusicSubPlaylistBinding.Ꮻ).setText(content.subtitle);
        } else {
            ((AppCompatTextView) searchMusicSubPlaylistBinding.Ꮻ).setText("");
        }
        // Reaching the last item requests the next page, if there is one.
        if (position < getItemCount() - 1) {
            return;
        }
        if (!hasMore)
            return;
        Logger2.debug(Logger2.defaultTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The token check, the loading check and the call run under the adapter's lock.
        // showLoading sets loading to true before any other step, so two binds cannot both send a
        // request.
        synchronized (this) {
            if (!HashUtils.isEmpty(this.nextPageToken)) {
                if (loading)
                    return;
                showLoading(false);
            }
        }
    }

    public final void showLoading(boolean z) {
        loading = true;
        View view;
        // z controls only the spinner. The page request below is sent either way, and the last-row
        // bind passes false.
        if (z) {
            view = loadingView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                loadingView.setImageResource(R.mipmap.ic_loading);
                // The animator is created once and then reused. It turns 0 to 359 degrees every
                // 1000 ms and repeats without end.
                if (spinAnimator == null) {
                    spinAnimator = ObjectAnimator.ofFloat(loadingView, StringDecoder.decode(new byte[]{},
                            new byte[]{}), 0f, 359f);
                    spinAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    ObjectAnimator objectAnimator = spinAnimator;
                    objectAnimator.setDuration(1000);
                    com.anythink.basead.b.SpinAnimators.makeLinear(objectAnimator);
                }
                spinAnimator.start();
            }
        }
        PageLoader pageLoader = new PageLoader(0);
        Object pipelineBuilder = PipelineBuilder.decodedLabel;
        String label = StringDecoder.decode(new byte[]{},
                new byte[]{});
        MediaItem item = request;
        // The request carries request's thumbnail and author plus nextPageToken, and the
        // PageLoader runs the built pipeline.
        pageLoader.load(PipelineBuilder.buildPipeline(label, item.thumbnail, item.author, nextPageToken, new TaskCallback(this, 0)).build());
    }

    @Override
    public final void onItemsChanged() {
        super.onItemsChanged();
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            arrayList.size();
        }
    }
}
