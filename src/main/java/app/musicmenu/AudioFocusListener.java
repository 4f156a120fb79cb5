/*
 * Pauses and resumes the shared PlaybackManager as audio focus changes, using manager.flag to
 * remember a pause caused by lost focus. Each change is logged with its code. A loss pauses only
 * while playing, a gain resumes only when the flag is set, and other codes such as ducking losses
 * do nothing.
 */
package app.musicmenu;

import android.media.AudioManager;

import app.core.Logger2;

import com.bumptech.glide.manager.PairHolder;

import app.text.StringDecoder;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PairHolder manager;

    public AudioFocusListener(PairHolder manager) {
        this.manager = manager;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {

        Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + focusChange);

        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

            case AudioManager.AUDIOFOCUS_LOSS:
                PlaybackManager.getInstance();
                // Stopped playback is left alone here, so a later gain resumes only if the flag
                // was set at some earlier point.
                if (PlaybackManager.getInstance().isPlaying) {
                    // remember that playback was paused because focus was lost
                    manager.flag = true;
                    PlaybackManager.getInstance().pause();
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                if (this.manager.flag) {
                    PlaybackManager.getInstance().resume();
                }
                break;
        }
    }
}
