/*
 * Shows a Content item as a row that can be added to a ParcelData collection. bindItem stores both
 * objects, looks up an existing song link in the library database, and shows a tick or an add icon
 * on the cover to match. Taps on the root go to the item callback through RowClickListener code
 * 19, and taps on the cover go to RowClickListener code 20 with the context.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.RowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import app.callback.AdCloseCallback;
import app.ui.binding.ChannelSubAlbumCellBinding;
import app.core.HashUtils;
import app.model.Content;
import app.offline.MusicLibraryManager;
import data.records.ParcelData;

public final class AddItemHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ChannelSubAlbumCellBinding holder;
    /**
     * Stays null until bindItem runs for this holder.
     */
    public Content item;
    public ParcelData selected;

    public AddItemHolder(ChannelSubAlbumCellBinding viewBinding, AdCloseCallback itemClickListener, Context context) {
        super(viewBinding.rootView);
        View root = viewBinding.rootView;
        this.context = context;
        this.holder = viewBinding;
        root.setOnClickListener(new RowClickListener(19, this, itemClickListener));
        viewBinding.cover.setOnClickListener(new RowClickListener(20, this, context));
    }

    public final void bindItem(ParcelData selected, Content item) {
        this.item = item;
        this.selected = selected;
        ChannelSubAlbumCellBinding cell = this.holder;
        cell.title.setText(item.title);
        // explicit is overwritten on every bind. A link row found for this item id and selected id
        // sets it to true, and no row sets it to false, so a stale value from an earlier bind
        // never survives.
        if (MusicLibraryManager.getInstance().database.songDao().findLink(item.id, selected.id) != null) {
            item.explicit = true;
        } else {
            item.explicit = false;
        }
        if (item.explicit) {
            cell.cover.setImageResource(R.mipmap.icon_20_tick);
        } else {
            cell.cover.setImageResource(R.mipmap.icon_20_add);
        }
        // When HashUtils.isEmpty reports the subtitle empty, the text view is left untouched, so a
        // recycled row keeps the subtitle it showed before.
        if (!HashUtils.isEmpty(item.subtitle)) {
            cell.subtitle.setText(item.subtitle);
        }
    }
}
