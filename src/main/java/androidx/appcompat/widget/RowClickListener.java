/*
 * Sends a row click down one of two paths, depending on kind. Kinds 2, 3 and 20 are handled inside
 * the switch and return there. Every other kind treats target as the clicked view holder, and the
 * runtime type of extra picks the action: an AdCloseCallback is given the position, while a
 * Context opens the menu for the song that songOf reads from the holder.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import app.adapter.SearchResultAdapter2;
import app.adapter2.AddItemHolder;
import app.adapter2.CoverDownloadHolder;
import app.adapter2.FavoriteSongHolder;
import app.adapter2.MusicItemHolder;
import app.adapter2.PlaylistItemHolder;
import app.adapter2.RingtoneItemHolder;
import app.adapter2.SerializableItemViewHolder;
import app.adapter2.SerializableRowViewHolder;
import app.adapter2.SongDownloadHolder;
import app.adapter2.VideoItemHolder;
import app.ads3.ContentAdapter;
import app.base.BaseListAdapter;
import app.callback.AdCloseCallback;
import app.model.Content;
import app.offline.MusicLibraryManager;
import app.util.AppUtils;

/**
 * A click on a list row, by kind: with a listener it reports the row's position; with a context it opens the
 * song's menu; 2 is the playlist's add-songs row, 3 a search section's "more" footer, 20 the add/remove mark of
 * the add-songs list.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public RowClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // For kind 2, extra is the holder and target is a ContentAdapter whose
                // clickListener must be an AdCloseCallback. The position is read at click time, so
                // it reflects any moves since the row was bound.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) extra;
                ((AdCloseCallback) ((ContentAdapter) target).clickListener).onItemClick(holder.getBindingAdapterPosition());
                return;
            }
            case 3:
                ((SearchResultAdapter2) target).showMore((RowBinding) extra);
                return;
            case 20: {
                AddItemHolder holder = (AddItemHolder) target;
                // This needs both the song and the playlist being edited; if either is null the
                // click does nothing.
                if (holder.item == null || holder.selected == null) {
                    return;
                }
                // explicit marks a song as already in the playlist, and each click flips it. A
                // song with explicit true is removed and shows the add icon; one with explicit
                // false is added and shows the tick.
                if (holder.item.explicit) {
                    MusicLibraryManager.getInstance().removeSongFromPlaylist(holder.selected, holder.item);
                    holder.item.explicit = false;
                    holder.holder.cover.setImageResource(R.mipmap.icon_20_add);
                } else {
                    MusicLibraryManager.getInstance().addSongToPlaylist(holder.selected, holder.item);
                    holder.item.explicit = true;
                    holder.holder.cover.setImageResource(R.mipmap.icon_20_tick);
                }
                return;
            }
            default:
                break;
        }
        // Any kind not handled above needs target to be a RecyclerView.ViewHolder, otherwise the
        // cast throws.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
        int position = holder.getBindingAdapterPosition();
        // AdCloseCallback is tested first. If extra is neither an AdCloseCallback nor a Context,
        // the click has no effect.
        if (extra instanceof AdCloseCallback) {
            ((AdCloseCallback) extra).onItemClick(position);
        } else if (extra instanceof Context) {
            Content song = songOf(holder);
            // A holder type that songOf does not know yields null, and then no menu opens.
            if (song != null) {
                AppUtils.showTrackMenuDialog((Context) extra, song, (BaseListAdapter) holder.getBindingAdapter(), position);
            }
        }
    }

    /**
     * Tests the holder types in a fixed order and returns the field of the first match (item, song
     * or menu). Any other holder type gives null.
     */
    private static Content songOf(RecyclerView.ViewHolder holder) {
        if (holder instanceof RingtoneItemHolder) {
            return ((RingtoneItemHolder) holder).item;
        } else if (holder instanceof MusicItemHolder) {
            return ((MusicItemHolder) holder).item;
        } else if (holder instanceof PlaylistItemHolder) {
            return ((PlaylistItemHolder) holder).item;
        } else if (holder instanceof VideoItemHolder) {
            return ((VideoItemHolder) holder).item;
        } else if (holder instanceof SongDownloadHolder) {
            return ((SongDownloadHolder) holder).song;
        } else if (holder instanceof CoverDownloadHolder) {
            return ((CoverDownloadHolder) holder).song;
        } else if (holder instanceof SerializableItemViewHolder) {
            return ((SerializableItemViewHolder) holder).menu;
        } else if (holder instanceof SerializableRowViewHolder) {
            return ((SerializableRowViewHolder) holder).menu;
        } else if (holder instanceof FavoriteSongHolder) {
            return ((FavoriteSongHolder) holder).item;
        } else if (holder instanceof AddItemHolder) {
            return ((AddItemHolder) holder).item;
        }
        return null;
    }
}
