/*
 * Connects MediaSessionCompat transport controls and media-button intents to the shared
 * PlaybackManager. Each transport callback logs a line and then forwards to the matching manager
 * method; onPlay toggles only when nothing is playing. Button intents are turned into a KeyEvent,
 * which is then dispatched by key code, and only key releases trigger an action.
 */
package app.musicmenu;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import app.text.StringDecoder;
import app.core.Logger2;
import app.model.Content;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
   public final PlaybackManager service;

   public MediaSessionCallback(PlaybackManager service) {
      this.service = service;
   }

   @Override
   public final boolean onMediaButtonEvent(Intent intent) {
      KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
      // The hidden extra name is empty here: the key event is then found among the extras by its type.
      for (String key : intent.getExtras().keySet()) {
         // The first KeyEvent found is kept; later ones are skipped because keyEvent is no longer
         // null.
         if (keyEvent == null && intent.getExtras().get(key) instanceof KeyEvent) {
            keyEvent = (KeyEvent)intent.getExtras().get(key);
         }
      }
      Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}) + keyEvent.getKeyCode());
      PlaybackManager manager;
      // Action 1 is KeyEvent.ACTION_UP, so every branch acts on release and ignores the matching
      // press, giving one action per tap.
      if (keyEvent.getKeyCode() == 79 && keyEvent.getAction() == 1) {
         // headset button: playback toggles on every second press
         manager = this.service;
         // errorCount serves as the press counter here. The first release sets it to 1 and does
         // nothing. The second brings it to 2, toggles playback and resets it to 0.
         ++manager.errorCount;
         if (manager.errorCount >= 2) {
            manager.togglePlayPause();
            manager.errorCount = 0;
            Content currentSong = manager.currentSong;
         }
      } else if (keyEvent.getKeyCode() == 87 && keyEvent.getAction() == 1) {
         manager = this.service;
         manager.playNext();
         Content currentSong = manager.currentSong;
      } else if (keyEvent.getKeyCode() == 88 && keyEvent.getAction() == 1) {
         manager = this.service;
         manager.playPrevious();
         Content currentSong = manager.currentSong;
      } else {
         // Key code 127 only pauses and 126 only resumes. Key code 85 toggles at once, without the
         // two-press count.
         if (keyEvent.getKeyCode() == 127 && keyEvent.getAction() == 1) {
            manager = this.service;
            manager.pause();
         } else if (keyEvent.getKeyCode() == 126 && keyEvent.getAction() == 1) {
            manager = this.service;
            manager.resume();
            Content currentSong = manager.currentSong;
         } else if (keyEvent.getKeyCode() == 85 && keyEvent.getAction() == 1) {
            manager = this.service;
            manager.togglePlayPause();
         }
      }

      // The base implementation is not called, and true is returned even for keys that match no
      // branch, so every button event counts as handled.
      return true;
   }

   @Override
   public final void onPause() {
      super.onPause();
      Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}));
      this.service.pause();
   }

   @Override
   public final void onPlay() {
      super.onPlay();
      Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}));
      PlaybackManager manager = this.service;
      // The isPlaying check stops a play command from toggling a track that is already playing
      // into pause.
      if (!manager.isPlaying) {
         manager.togglePlayPause();
      }
   }

   @Override
   public final void onSeekTo(long position) {
      super.onSeekTo(position);
      Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}) + position);
      this.service.seekTo(position);
   }

   @Override
   public final void onSkipToNext() {
      super.onSkipToNext();
      Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}));
      PlaybackManager manager = this.service;
      manager.playNext();
   }

   @Override
   public final void onSkipToPrevious() {
      super.onSkipToPrevious();
      Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},new byte[]{}));
      PlaybackManager manager = this.service;
      manager.playPrevious();
   }
}
