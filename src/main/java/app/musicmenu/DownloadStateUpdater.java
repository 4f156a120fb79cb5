/*
 * Keeps the download row of one song's menu in step with its offline state. On each change
 * notification it re-reads the song's SessionRecord from the offline library database by the
 * item's id, then sets the download icon and label. The animator, when one was passed in, is ended
 * once a settled state is shown. Both mode branches run the same code.
 */
package app.musicmenu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import app.observe.DownloadListener;
import app.model.Content;
import app.offline.MusicLibraryManager;
import app.ui.binding.MusicMoreBinding;
import data.records.SessionRecord;

import com.uband.mp3.and.R;

public final class DownloadStateUpdater implements DownloadListener {
   public final int mode;
   public final Content item;
   public final MusicMoreBinding holder;
   public final ObjectAnimator animator;

   public DownloadStateUpdater(Content item, MusicMoreBinding holder,ObjectAnimator animator, int opcode){
      this.mode=opcode;
      this.item=item;
      this.holder =holder;
      this.animator =animator;
   }

   // sequence -1 offers the download action, 2 offers cancelling it
   @Override
   public final void onChanged(Object object) {
      SessionRecord song;
      Animator animator = this.animator;
      switch(this.mode){
         case 1:
            // The record is fetched fresh by id on every notification, and the notification's own
            // object is ignored. A missing record leaves the row untouched.
            song = MusicLibraryManager.getInstance().database.getSessionDao().findById(item.id);
            if (song != null) {
               if (song.sequence==-1) {
                  holder.icDownload.setVisibility(View.VISIBLE);
                  holder.icDownload.setImageResource(R.mipmap.ic_download_normal_28);
                  holder.tvDownload.setText(R.string.download);
                  // ObjectAnimator.end jumps to the animation's final values. A null animator
                  // means the caller supplied none.
                  if (animator != null) {
                     animator.end();
                  }
               } else if (song.sequence==2) {
                  holder.icDownload.setVisibility(View.VISIBLE);
                  holder.icDownload.setImageResource(R.mipmap.ic_download_selected_28);
                  holder.tvDownload.setText(R.string.cancel_download);
                  if (animator != null) {
                     animator.end();
                  }
               }
            }
            break;
         default:
            song = MusicLibraryManager.getInstance().database.getSessionDao().findById(item.id);
            if (song != null) {
               if (song.sequence==-1) {
                  holder.icDownload.setVisibility(View.VISIBLE);
                  holder.icDownload.setImageResource(R.mipmap.ic_download_normal_28);
                  holder.tvDownload.setText(R.string.download);
                  if (animator != null) {
                     animator.end();
                  }
               } else if (song.sequence==2) {
                  holder.icDownload.setVisibility(View.VISIBLE);
                  holder.icDownload.setImageResource(R.mipmap.ic_download_selected_28);
                  holder.tvDownload.setText(R.string.cancel_download);
                  if (animator != null) {
                     animator.end();
                  }
               }
            }

      }

   }
}
