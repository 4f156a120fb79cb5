/*
 * Saves a playlist's new name from the dialog's text field. Blank input only shows a hint and
 * keeps the dialog open. Otherwise the name is written to the FlagRecord for the item's id, and a
 * record is created if none exists. The name is copied onto the item and onto the matching queue
 * entry, and then library listeners, queue observers and the list row are notified before the
 * dialog closes.
 */
package app.musicmenu;

import android.view.View;

import com.uband.mp3.and.R;

import app.base.BaseListAdapter;
import app.core.ToastHelper;
import app.dialog.BaseDialog;
import app.media.util.MediaUtilsKt;
import app.model.Content;
import app.offline.MusicLibraryManager;
import app.ui.binding.NewPlaylistBinding;
import data.records.FlagRecord;

import java.util.ArrayList;
import java.util.Iterator;

public final class RenamePlaylistClickListener implements View.OnClickListener {
   public final NewPlaylistBinding binding;
   public final Content item;
   public final BaseListAdapter adapter;
   public final int position;
   public final BaseDialog dialog;

   public RenamePlaylistClickListener(NewPlaylistBinding binding, Content item, BaseListAdapter adapter, int position, BaseDialog dialog) {
      this.binding = binding;
      this.item = item;
      this.adapter = adapter;
      this.position = position;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      String newName = this.binding.contentInput.getText().toString();
      // The blank case returns without dismissing, so the user can correct the name in place.
      if (MediaUtilsKt.isBlankString(newName)) {
         ToastHelper.showResource(R.string.not_empty_hint);
      } else {
         MusicLibraryManager library = MusicLibraryManager.getInstance();
         FlagRecord record = library.database.getFlagDao().findById(this.item.id);
         // An existing record keeps its other fields and only its name changes.
         if (record != null) {
            record.name = newName;
            library.database.getFlagDao().saveItem(record);
         } else {
            // A new record stores the item's id in description, the new name, and enabled set to
            // false.
            FlagRecord newRecord = new FlagRecord();
            newRecord.description = this.item.id;
            newRecord.name = newName;
            newRecord.enabled = false;
            library.database.getFlagDao().saveItem(newRecord);
         }

         this.item.title = newName;

         Content song;
         Iterator songs;
         // Only the first queue entry with the same id is renamed, because the loop stops there.
         if (PlaybackManager.getInstance().playlist != null) {
            songs = PlaybackManager.getInstance().playlist.iterator();

            while(songs.hasNext()) {
               song = (Content)songs.next();
               if (this.item.id.equals(song.id)) {
                  song.title = newName;
                  break;
               }
            }
         }

         // Listeners are notified after the item's own title has changed, so they read the new
         // name.
         library.notifyListeners(this.item);
         PlaybackManager manager = PlaybackManager.getInstance();
         songs = ((ArrayList<Content>)manager.playlist).iterator();

         while(songs.hasNext()) {
            song = (Content)songs.next();
            if (song.id.equals(this.item.id)) {
               song.title = this.item.title;
               break;
            }
         }

         // Queue observers are told after both passes have copied the new title into the queue.
         manager.notifyQueueChanged();
         BaseListAdapter listAdapter = this.adapter;
         // The adapter is optional. Without one, only the data and the queue change; with one,
         // position picks the row to redraw.
         if (listAdapter != null) {
            listAdapter.notifyItemChanged(this.position);
         }

         this.item.title = newName;
         this.dialog.dismiss();
      }
   }
}
