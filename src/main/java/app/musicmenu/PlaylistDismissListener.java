/*
 * When a dialog closes, removes the given DownloadStateUpdater from MusicLibraryManager's
 * listeners, so the menu row stops receiving download updates once it is gone. Both mode branches
 * perform the same removal.
 */
package app.musicmenu;

import android.content.DialogInterface;

import app.observe.DownloadListener;
import app.offline.MusicLibraryManager;

public final class PlaylistDismissListener implements DialogInterface.OnDismissListener {
   public final int mode;
   public final DownloadListener item;

   /**
    * Only a DownloadStateUpdater can be passed in, though the field stores it under the wider
    * DownloadListener type.
    */
   public PlaylistDismissListener(DownloadStateUpdater downloadStateUpdater, int opcode) {
      this.mode=opcode;
      this.item = downloadStateUpdater;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      MusicLibraryManager manager;
      switch(this.mode){
         case 1:
            manager = MusicLibraryManager.getInstance();
            manager.removeListener(this.item);
            break;
         default:
            manager = MusicLibraryManager.getInstance();
            manager.removeListener(this.item);
            break;
      }

   }
}
