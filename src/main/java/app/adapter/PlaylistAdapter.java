/*
 * Shows playlists as ParcelData rows in a single layout: a cover image loaded with Glide and two
 * text lines. onCreateViewHolder inflates playlist_cell, checks that its three views exist and
 * wraps them in a SimpleRowBinding inside a RowItemHolder. onBindViewHolder fills them from the
 * item at the position and gives only the last row an 88dp bottom margin.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.RowItemHolder;
import app.ui.binding.SimpleRowBinding;
import data.records.ParcelData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AppHelpers;
import com.uband.mp3.and.R;

import app.base.BaseListAdapter;
import app.text.StringDecoder;
import android.text.TextUtils;
import util.ViewFinder;

public final class PlaylistAdapter extends BaseListAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowItemHolder baseHolder = (RowItemHolder) holder;
        ParcelData item = (ParcelData) this.getItem(position);
        Context context = baseHolder.context;
        SimpleRowBinding holder1 = baseHolder.holder;
        // Any exception thrown while starting the image load is dropped, so the texts and margin
        // below are still bound.
        try {
            // With no media URL the default playlist icon is loaded as both image and placeholder;
            // otherwise the URL is loaded with that icon as placeholder. Both requests wait up to
            // 30000 ms, center-crop, round corners by 2dp and fall back to the rounded error
            // shape.
            if (TextUtils.isEmpty(item.mediaUrl)) {
                Glide.with(context)
                        .load(R.mipmap.ic_playlist_default_128)
                        .timeout(30000)
                        .placeholder(R.mipmap.ic_playlist_default_128)
                        .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppHelpers.dpToPx(2.0F))))
                        .error(R.drawable.shape_round_262626_r2).into(holder1.image);
            } else {
                Glide.with(context).load(item.mediaUrl)
                        .timeout(30000)
                        .placeholder(R.mipmap.ic_playlist_default_128)
                        .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AppHelpers.dpToPx(2.0F))))
                        .error(R.drawable.shape_round_262626_r2).into(holder1.image);
            }
        } catch (Exception ignored) {
        }

        holder1.secondText.setText(item.sourceName);
        // The item's height value is turned into a string and put into the audio_num_str format,
        // so that resource needs a slot that accepts a string.
        holder1.firstText.setText(String.format(context.getString(R.string.audio_num_str), String.valueOf(item.height)));

        // Reuses the params the view already has instead of making new ones; inflating with the
        // parent below gives the view params from that parent.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) baseHolder.itemView.getLayoutParams();

        if (position == getItemCount() - 1) {
            params.bottomMargin = AppHelpers.dpToPx(88.0F);
        } else {
            // Reset here because views are recycled: a view that was once the last row would
            // otherwise keep its 88dp margin in another position.
            params.bottomMargin = 0;
        }

        baseHolder.itemView.setLayoutParams(params);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.playlist_cell, parent, false);
        // missingId is moved forward before each lookup, so the exception below names the first of
        // the three views that was not found.
        int missingId = R.id.playlist_count;
        AppCompatTextView playlistCount = (AppCompatTextView) ViewFinder.find(R.id.playlist_count, view);
        if (playlistCount != null) {
            missingId = R.id.playlist_icon;
            AppCompatImageView playlistIcon = (AppCompatImageView) ViewFinder.find(R.id.playlist_icon, view);
            if (playlistIcon != null) {
                missingId = R.id.playlist_name;
                AppCompatTextView playlistName = (AppCompatTextView) ViewFinder.find(R.id.playlist_name, view);
                if (playlistName != null) {
                    SimpleRowBinding binding = new SimpleRowBinding((ConstraintLayout) view, playlistCount, playlistIcon, playlistName);
                    return new RowItemHolder(binding, listener, context);
                }
            }
        }
        // A view required by the layout is missing
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    /**
     * Only the context is needed here; the row items and the click listener come from the base
     * adapter.
     */
    public PlaylistAdapter(Context context) {
        super(context);
    }

}
