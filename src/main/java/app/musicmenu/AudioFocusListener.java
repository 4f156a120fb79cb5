package app.musicmenu;

import android.media.AudioManager;

import app.core.Logger2;

import com.bumptech.glide.manager.u11ce_2;

import app.text.StringDecoder;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final u11ce_2 manager;

    public AudioFocusListener(u11ce_2 manager) {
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
                if (PlaybackManager.getInstance().isPlaying) {
                    // remember that playback was paused because focus was lost
                    manager.ภ = true;
                    PlaybackManager.getInstance().pause();
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:

            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                if (this.manager.ภ) {
                    PlaybackManager.getInstance().resume();
                }
                break;
        }
    }
}
