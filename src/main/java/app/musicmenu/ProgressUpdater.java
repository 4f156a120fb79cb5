package app.musicmenu;

import android.os.Build;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ads.CallbackDispatcher;
import app.common.AppInfo;
import app.events.ListEvent;
import app.install.TaskHandler;
import app.listener.ProgressListener;
import app.music.ui.HomeFragment;
import app.music.ui.PlayControlFragment;
import app.music.util.AnalyticsUtils;
import app.ui.widget.PlayerBarBinding;

import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import java.util.ArrayList;

import media.player.MediaIdInfo;
import media.player.PlaybackController;

import u10bd.u115e_2;

import u11a7.u1232_2;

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
            if (manager.isPlaying) {
               for (ProgressListener listener : (ArrayList<ProgressListener>)manager.listeners) {
                  int bufferedPercent;
                  if (PlaybackManager.getInstance().getPlayer() != null) {
                     PlaybackController player = (PlaybackController)PlaybackManager.getInstance().getPlayer();
                     player.verifyThread();
                     long bufferedPosition;
                     if (player.isPlayingAd()) {
                        MediaIdInfo info = player.playbackInfo;
                        if (info.loadingPeriodId.equals(info.periodId)) {
                           bufferedPosition = u115e_2.ঔ(player.playbackInfo.bufferedPositionUs);
                        } else {
                           bufferedPosition = player.getDuration();
                        }
                     } else {
                        bufferedPosition = player.getContentBufferedPosition();
                     }
                     long playerDuration = player.getDuration();
                     // -9223372036854775807L stands for an unknown time
                     if (bufferedPosition != -9223372036854775807L && playerDuration != -9223372036854775807L) {
                        bufferedPercent = 100;
                        if (playerDuration != 0L) {
                           bufferedPercent = u115e_2.ຎ((int)(bufferedPosition * 100L / playerDuration), 0, 100);
                        }
                     } else {
                        bufferedPercent = 0;
                     }
                  } else {
                     bufferedPercent = 0;
                  }

                  long position = PlaybackManager.getCurrentPosition();
                  long duration = PlaybackManager.getDuration();
                  ListEvent event = (ListEvent)listener;
                  int variant = event.variant;
                  Object value = event.value;
                  switch(variant){
                     case 1:
                        if (duration != 0L) {
                           UserActivity activity = (UserActivity)value;
                           ((ContentLoadingProgressBar)((PlayerBarBinding)activity.binding.playerBar).progressBar).setSecondaryProgress(bufferedPercent);
                           ((ContentLoadingProgressBar)((PlayerBarBinding)activity.binding.playerBar).progressBar).setProgress((int)(position * 100L / duration));
                        }
                        break;
                     case 6:
                        if (duration != 0L) {
                           app.player.ui.PlayControlFragment playerFragment = (app.player.ui.PlayControlFragment)value;
                           playerFragment.binding.seekBar.setSecondaryProgress(bufferedPercent);
                           playerFragment.binding.seekBar.setProgress((int)(100L * position / duration));
                           playerFragment.updateTime(position, duration);
                        }
                        break;
                     case 12:
                        if (duration != 0L) {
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
                           ((ContentLoadingProgressBar)((PlayerBarBinding)activity.binding.playerBar).progressBar).setSecondaryProgress(bufferedPercent);
                           ((ContentLoadingProgressBar)((PlayerBarBinding)activity.binding.playerBar).progressBar).setProgress((int)(position * 100L / duration));
                        }
                        break;
                     default:
                        break;
                  }
               }
            }

            manager.mainHandler.postDelayed(manager.progressRunnable, 1000L);
            break;
         }
         default: {
            String permission = Build.VERSION.SDK_INT >= 33
                  ? AppInfo.decode(new byte[]{}, new byte[]{})
                  : AppInfo.decode(new byte[]{}, new byte[]{});
            CallbackDispatcher dispatcher = (CallbackDispatcher)this.target;
            if (u1232_2.checkSelfPermission(((HomeFragment)dispatcher.target).getContext(), permission) == 0) {
               ((LinearLayout)((TaskHandler)((HomeFragment)dispatcher.target).binding.installTask).primary).setVisibility(8);
               ((HomeFragment)dispatcher.target).setupTabs();
            }
            break;
         }
      }

   }
}
