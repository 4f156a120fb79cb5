/*
 * Shows a square cover card for a Content item. bindItem sizes the cover from the screen width,
 * has Glide load item.artist into it with center crop and rounded corners, then sets the title and
 * subtitle. Taps on the root go to a ClickDispatcher built from this holder, the callback, the
 * binding and the constant 3.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.io.Serializable;

import app.callback.AdCloseCallback;
import app.ui.binding.ChannelSubAlbumCellBinding;
import app.click.ClickDispatcher;
import app.image.RequestOptionsBuilder;
import app.model.Content;
import app.image.RoundedCornersTransform;

public final class ImageItemHolder extends RecyclerView.ViewHolder implements Serializable {
    public final Context context;
    public final ChannelSubAlbumCellBinding holder;

    public ImageItemHolder(ChannelSubAlbumCellBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.rootView);
        View root = viewBinding.rootView;
        this.holder = viewBinding;
        this.context = context;
        root.setOnClickListener(new ClickDispatcher(this, itemClickListener, viewBinding, 3));
    }

    public final void bindItem(Content item) {
        ChannelSubAlbumCellBinding cell = this.holder;
        // The cover's own LayoutParams are changed in place, so the size computed below replaces
        // whatever size the cell had before, including on recycled rows.
        ViewGroup.LayoutParams layoutParams = cell.cover.getLayoutParams();
        // Width and height get the same value, so the cover is square: with screenWidth = 1080 and dpToPx(60.0F)
        // = 180, each is (1080 - 180) / 2 = 450. Integer division drops any remainder.
        layoutParams.height = layoutParams.width = (com.bumptech.glide.AppHelpers.screenWidth
                - com.bumptech.glide.AppHelpers.dpToPx(60.0F)) / 2;
        AppCompatImageView cover = cell.cover;
        // The changed params are set back on the view so it requests a layout with the new size.
        cover.setLayoutParams(layoutParams);
        // The value in item.artist is the load source. The request allows 30000 ms, that is 30
        // seconds, applies center crop before rounding the corners by dpToPx(4.0F), and shows the
        // same rounded drawable while loading and on error. Any exception thrown while building or
        // starting the request is caught and dropped, so the title and subtitle below are still
        // set.
        try {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.context)
                    .load(item.artist).timeout(30000))
                    .apply(new RequestOptionsBuilder()
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(4.0F))))
                    .placeholder(R.drawable.shape_round_262626_r4)).error(R.drawable.shape_round_262626_r4)).into(cover);
        } catch (Exception e) {
        }
        cell.title.setText(item.title);
        cell.subtitle.setText(item.subtitle);
    }
}
