package app.musicmenu;

import android.support.v4.media.MediaMetadataCompat;

import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;

import app.text.StringDecoder;
import app.core.Logger2;
import app.core.ToastHelper;
import androidx.media3.common.PlaybackException;
import app.model.Content;
import app.offline.MusicLibraryManager;
import app.player.PlayerListener;

/**
 * Handles media player playback state changes and automatic track advancement.
 *
 * <p>This listener responds to player state transitions and errors. When playback
 * ends while a resume is pending, it advances to the next track.</p>
 *
 * <p><b>Key responsibilities:</b></p>
 * <ul>
 *   <li>Log state changes for debugging</li>
 *   <li>Auto-advance to next track on completion</li>
 *   <li>Update media session metadata when the player is ready</li>
 *   <li>Report playback errors with a toast</li>
 * </ul>
 *
 * @see PlaybackManager
 * @see PlayerListener
 */
public final class PlaybackStateListener implements PlayerListener {

  public final PlaybackManager player;

  /**
   * Creates a new PlaybackStateListener for the given player manager.
   *
   * @param player The {@link PlaybackManager} to control
   */
  public PlaybackStateListener(PlaybackManager player) {
    this.player = player;
  }

  /**
   * Called when the player's playback state changes.
   *
   * <p>Handles these state values:</p>
   * <ul>
   *   <li><b>4 / 1:</b> if a resume is pending, records a hidden song as recent and advances the track</li>
   *   <li><b>3:</b> publishes the duration to the media session and hands the next song to the download service</li>
   * </ul>
   *
   * @param playbackState the new playback state
   */
  @Override
  public void onPlaybackStateChanged(int playbackState) {
    Logger2.info(
        Logger2.defaultTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}) + playbackState);
    if (player.resumePending
        && (playbackState == 4
        || playbackState == 1)) {
      Content song = player.currentSong;
      if (song != null && song.hidden) {
        MusicLibraryManager.getInstance().addToRecent(player.currentSong);
      }
      player.advanceTrack();
    }
    if (playbackState == 3) {
      player.mediaSession.setMetadata(
          new MediaMetadataCompat.Builder()
              .putLong(
                  StringDecoder.decode(new byte[]{}, new byte[]{}),
                  PlaybackManager.getInstance().getDuration())
              .build());
      if (PlaybackManager.resolveLocalSource(player.currentSong)) {
        player.prefetchNextSong();
      }
    }
  }

  @Override
  public void onPlayerError(PlaybackException error) {
    Content track = player.currentSong;
    if (track != null && PlaybackManager.isRemoteSource(track)) {
      ToastHelper.showMessage(
          Xixi1App.getAppContext()
              .getString(R.string.play_fail));
    }
  }

  @Override
  public void onPlaybackEnded() {
    Logger2.info(
        Logger2.throwableTag,
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    player.playNext();
  }
}
