/*
 * Routes a click to one of ten actions picked by kind, taking a holder or fragment from target and
 * a callback, context or search row from extra. Kinds 0, 2, 3, 4, 6 and 7 report the holder's
 * adapter position to an AdCloseCallback; kinds 1, 5 and 8 open the track menu for the holder's
 * record; kind 9 and any other value save the row text as a history record and search with it.
 * Each branch casts target and extra, so the creator must pair them with kind.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads2.AdListenerHolder;
import app.callback.AdCloseCallback;
import app.base.BaseListAdapter;
import app.offline.MusicLibraryManager;
import app.search.SearchFragment;
import app.util.AppUtils;
import data.records.KeyValueRecord;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it decides the branch and so how target and extra are cast.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public IndexedClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((AdCloseCallback) extra).onItemClick(((AlbumDownloadHolder) target).getBindingAdapterPosition());
                break;
            }
            case 1: {
                Context context = (Context) extra;
                final AlbumDownloadHolder trackHolder = (AlbumDownloadHolder) target;
                final int buttonId = trackHolder.getBindingAdapterPosition();
                
                // Hands over the holder's song, its bound adapter cast to BaseListAdapter and its
                // position, so the menu acts on that row of that adapter.
                AppUtils.showTrackMenuDialog(context, trackHolder.song, 
                    (BaseListAdapter) trackHolder.getBindingAdapter(), 
                    buttonId);
                break;
            }
            case 2: {
                ((AdCloseCallback) extra).onItemClick(((TextViewHolder) target).getBindingAdapterPosition());
                break;
            }
            case 3: {
                ((AdCloseCallback) extra).onItemClick(((ChildHolder) target).getBindingAdapterPosition());
                break;
            }
            case 4: {
                ((AdCloseCallback) extra).onItemClick(((ArtistItemHolder) target).getBindingAdapterPosition());
                break;
            }
            case 5: {
                Context context = (Context) extra;
                final ArtistItemHolder itemHolder = (ArtistItemHolder) target;
                final int buttonId = itemHolder.getBindingAdapterPosition();
                
                AppUtils.showTrackMenuDialog(context, itemHolder.item, 
                    (BaseListAdapter) itemHolder.getBindingAdapter(), 
                    buttonId);
                break;
            }
            case 6: {
                ((AdCloseCallback) extra).onItemClick(((ChildRecyclerHolder) target).getBindingAdapterPosition());
                break;
            }
            case 7: {
                ((AdCloseCallback) extra).onItemClick(((PlaylistDownloadHolder) target).getBindingAdapterPosition());
                break;
            }
            case 8: {
                Context context = (Context) extra;
                final PlaylistDownloadHolder downloadHolder = (PlaylistDownloadHolder) target;
                final int buttonId = downloadHolder.getBindingAdapterPosition();
                
                AppUtils.showTrackMenuDialog(context, downloadHolder.song, 
                    (BaseListAdapter) downloadHolder.getBindingAdapter(), 
                    buttonId);
                break;
            }
            case 9:
            default: {
                // Kind 9 and every unlisted kind land here, so target must be a SearchFragment and
                // extra an AdListenerHolder whose secondary view is an AppCompatTextView, or a
                // cast throws ClassCastException.
                MusicLibraryManager musicLibraryManager = MusicLibraryManager.getInstance();
                AdListenerHolder adListenerHolder = (AdListenerHolder) extra;
                String title = ((AppCompatTextView) adListenerHolder.secondary).getText().toString();
                long currentTime = System.currentTimeMillis();
                // The record pairs the click time in epoch milliseconds with the row text, and it
                // is stored before performSearch runs.
                KeyValueRecord historyRecord = new KeyValueRecord(currentTime, title);
                
                // 검색어 저장 및 검색 수행
                musicLibraryManager.cacheSongMetadata(historyRecord);
                SearchFragment.performSearch((SearchFragment) target, 
                    ((AppCompatTextView) adListenerHolder.secondary).getText().toString());
                break;
            }
        }
    }
}
