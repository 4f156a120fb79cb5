/*
 * Runnable with two jobs chosen by mode. Mode 0 is the playback progress tick: while the manager
 * is playing, it reads the buffered percentage, position and duration and pushes them to each
 * registered screen's progress views. It then reposts itself on the manager's main handler every
 * second. Any other mode checks a runtime permission again and, if it is granted, hides
 * HomeFragment's permission panel and sets up its tabs.
 */
package app.musicmenu;

import android.view.View;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ads.CallbackDispatcher;
import app.install.TaskHandler;
import app.music.ui.HomeFragment;
import app.music.ui.PlayControlFragment;
import app.music.util.AnalyticsUtils;
import app.permissions.PermissionChecker;
import app.text.StringDecoder;
import app.ui.holders.ObjectCarrier;
import app.files.CrashReportService;
import bindings.PlayBarBinding;

import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import androidx.media3.exoplayer.ExoPlayer;

import events.ListEvent;

public final class ProgressUpdater implements Runnable {
   public final int mode;
   public final Object target;

   public ProgressUpdater(Object target, int opcode){
      this.mode=opcode;
      this.target=target;
   }

   @Override
   public final void run() {
      switch(this.mode){
         case 0: {
            PlaybackManager manager = (PlaybackManager)this.target;
            // While paused, no views are touched, but the tick is still reposted below, so updates
            // start again on their own once playback begins.
            if (manager.isPlaying) {
               for (ListEvent listener : manager.listeners) {
                  int bufferedPercent;
                  // With no player yet, the buffered share falls back to 0, which shows no
                  // secondary progress.
                  if (PlaybackManager.getInstance().player != null) {
                     ExoPlayer player = PlaybackManager.getInstance().player;
                     bufferedPercent = player.getBufferedPercentage();
                  } else {
                     bufferedPercent = 0;
                  }

                  long position = PlaybackManager.getCurrentPosition();
                  long duration = PlaybackManager.getDuration();
                  // Each listener is expected to be an ObjectCarrier. Its type number says which
                  // screen its target is, and types other than 1, 6, 12 and 13 are skipped.
                  ObjectCarrier event = (ObjectCarrier)listener;
                  int variant = event.type;
                  Object value = event.target;
                  switch(variant){
                     case 1:
                        // The duration guard avoids a division by zero before the length is known.
                        // Progress is a percent: 30000 of 120000 gives 30000*100/120000 = 25.
                        if (duration != 0L) {
                           UserActivity activity = (UserActivity)value;
                           ((PlayBarBinding) activity.binding.ຎ).progressBar.setSecondaryProgress(bufferedPercent);
                           ((PlayBarBinding) activity.binding.ຎ).progressBar.setProgress((int)(position * 100L / duration));
                        }
                        break;
                     case 6:
                        if (duration != 0L) {
                           app.player.ui.PlayControlFragment playerFragment = (app.player.ui.PlayControlFragment)value;
                           playerFragment.binding.progressBar.setSecondaryProgress(bufferedPercent);
                           playerFragment.binding.progressBar.setProgress((int)(100L * position / duration));
                           // The fragment also gets the raw position and duration for its own
                           // update.
                           playerFragment.updateProgress(position, duration);
                        }
                        break;
                     case 12:
                        if (duration != 0L) {
                           // This screen also shows text times. Both values are divided by 1000
                           // for formatDuration, so 125400 becomes 125.
                           PlayControlFragment controlFragment = (PlayControlFragment)value;
                           ((SeekBar)controlFragment.binding.seekBar).setSecondaryProgress(bufferedPercent);
                           ProgressBar bar = (SeekBar)controlFragment.binding.seekBar;
                           int progress = (int)(100L * position / duration);
                           bar.setProgress(progress);
                           ((SeekBar)controlFragment.binding.seekBar).setProgress(progress);
                           ((TextView)controlFragment.binding.currentTime).setText(AnalyticsUtils.formatDuration((int)(position / 1000L)));
                           ((TextView)controlFragment.binding.totalTime).setText(AnalyticsUtils.formatDuration((int)(duration / 1000L)));
                        }
                        break;
                     case 13:
                        if (duration != 0L) {
                           XixiVerifyActivity activity = (XixiVerifyActivity)value;
                           ((ContentLoadingProgressBar) ((CrashReportService) activity.binding.playBar).progressBar).setSecondaryProgress(bufferedPercent);
                           ((ContentLoadingProgressBar) ((CrashReportService) activity.binding.playBar).progressBar).setProgress((int)(position * 100L / duration));
                        }
                        break;
                     default:
                        break;
                  }
               }
            }

            // One tick loop at a time: a run started by resume or play replaces the pending one.
            manager.mainHandler.removeCallbacks(manager.progressRunnable);
            // The repost sits outside the playing check, so the loop runs every 1000 ms until its
            // callback is removed.
            manager.mainHandler.postDelayed(manager.progressRunnable, 1000L);
            break;
         }
         default: {
            // The permission name depends on the platform level: one name for SDK 33 and later,
            // another for older versions.
            String permission = Build.VERSION.SDK_INT >= 33
                  ? StringDecoder.decode(new byte[]{}, new byte[]{})
                  : StringDecoder.decode(new byte[]{}, new byte[]{});
            CallbackDispatcher dispatcher = (CallbackDispatcher)this.target;
            // A result of 0 is PackageManager.PERMISSION_GRANTED. While the permission is still
            // denied nothing changes, and the panel stays visible.
            if (PermissionChecker.checkSelfPermission(((HomeFragment)dispatcher.target).getContext(), permission) == 0) {
               ((LinearLayout)((TaskHandler)((HomeFragment)dispatcher.target).binding.Ꭾ).primary).setVisibility(View.GONE);
               ((HomeFragment)dispatcher.target).setupTabs();
            }
            break;
         }
      }

   }
}
