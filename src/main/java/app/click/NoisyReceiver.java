package app.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.musicmenu.PlaybackManager;
import app.musicmenu.PlaybackNotificationManager;
import huam.hero.offline.roplix.download.DownloadService;
import huam.hero.offline.roplix.mmService.XiMineService;

/**
 * Registered by the playback service for the notification's buttons (previous, play/pause, next)
 * and headphones being pulled out, and by the download service for connectivity changes, on which
 * it starts the next queued download.
 */
public final class NoisyReceiver extends BroadcastReceiver {
    public final Object owner;

    public NoisyReceiver(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner instanceof DownloadService) {
            ((DownloadService) owner).startNext();
            return;
        }
        String action = intent.getAction();
        PlaybackManager player = PlaybackManager.getInstance();
        if (XiMineService.ACTION_PREVIOUS.equals(action)) {
            player.playPrevious();
        } else if (XiMineService.ACTION_NEXT.equals(action)) {
            player.playNext();
        } else if (XiMineService.ACTION_PAUSE.equals(action)) {
            player.togglePlayPause();
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            player.pause();
        }
        PlaybackNotificationManager.getInstance().update((XiMineService) owner, false);
    }
}
