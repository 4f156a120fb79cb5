/*
 * Exercises XiMineService around the PlaybackManager singleton, whose queue holds three generated
 * songs titled "Song 0" to "Song 2". LocalSongs.reset() runs before and after the test so the
 * shared player starts and ends clean. The test presses notification buttons by sending their
 * pending intents, delivers media keys through a MediaSessionCallback as ACTION_UP events, and
 * drives audio focus through the listener Robolectric recorded from the last focus request. It
 * ends by destroying the service and checking that the service let go of playback, focus and its
 * player listener.
 */
package huam.hero.offline.roplix.mmService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import ads.tracking.EventKeyConstants;
import app.core.AppPrefs;
import app.model.Content;
import app.musicmenu.LocalSongs;
import app.musicmenu.MediaSessionCallback;
import app.musicmenu.PlaybackManager;

/** The playback service in the foreground, its notification's buttons, the media keys and audio focus. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {

    @Before
    @After
    public void freshPlayer() {
        LocalSongs.reset();
    }

    private static Notification press(XiMineService service, int button) throws Exception {
        // Sending the action's pending intent and idling the main looper lets the service handle
        // it and post an updated notification, which is returned.
        shadowOf(service).getLastForegroundNotification().actions[button].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(service).getLastForegroundNotification();
    }

    private static void mediaKey(PlaybackManager player, int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        // Only a key-up event is built; the callback is expected to act on it.
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // A fresh callback per key, bound to the same player, so state lives only in the player.
        new MediaSessionCallback(player).onMediaButtonEvent(intent);
    }

    @Test
    public void notificationMediaKeysAndAudioFocus() throws Exception {
        AppPrefs.prefs().edit().putInt(EventKeyConstants.EVENT_KEY_02, 1).commit();
        List<Content> songs = LocalSongs.make(3, 20000);
        PlaybackManager player = PlaybackManager.getInstance();
        player.setQueue(0, songs);
        // Creating the service puts it in the foreground with a notification for the current song.
        ServiceController<XiMineService> controller = Robolectric.buildService(XiMineService.class).create();
        XiMineService service = controller.get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals("Song 0", notification.extras.getString(Notification.EXTRA_TITLE));
        // The action indices are 0 previous, 1 play-pause and 2 next, as the presses below show.
        assertEquals(3, notification.actions.length);

        // Next, play-pause and previous from the notification; it follows the song.
        assertEquals("Song 1", press(service, 2).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, player.currentIndex);
        press(service, 1);
        assertFalse(player.isPlaying);
        press(service, 1);
        assertTrue(player.isPlaying);
        assertEquals("Song 0", press(service, 0).extras.getString(Notification.EXTRA_TITLE));

        // Media keys: next, previous, pause, play, and the headset button on its second press.
        mediaKey(player, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals(1, player.currentIndex);
        mediaKey(player, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals(0, player.currentIndex);
        mediaKey(player, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.isPlaying);
        mediaKey(player, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.isPlaying);
        // The session's play command goes on playing, its pause command stays paused.
        MediaSessionCallback session = new MediaSessionCallback(player);
        session.onPlay();
        assertTrue(player.isPlaying);
        session.onPause();
        session.onPause();
        assertFalse(player.isPlaying);
        session.onPlay();
        assertTrue(player.isPlaying);
        mediaKey(player, KeyEvent.KEYCODE_HEADSETHOOK);
        assertTrue(player.isPlaying);
        mediaKey(player, KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(player.isPlaying);

        // Playing asks for audio focus; losing it pauses, getting it back resumes.
        player.togglePlayPause();
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        // A transient loss must pause.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isPlaying);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying);

        // Stopping the service pauses playback and gives up the focus.
        controller.destroy();
        assertFalse(player.isPlaying);
        // The listener abandoned on destroy is the same one that requested focus, and the
        // service's player listener has been removed.
        assertEquals(focus, shadowOf(audio).getLastAbandonedAudioFocusListener());
        assertFalse(player.listeners.contains(service.listener));
    }
}
