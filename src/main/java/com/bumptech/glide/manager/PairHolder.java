package com.bumptech.glide.manager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;

import app.adapter.SongSectionAdapter;
import app.callback.AdCallback;
import app.musicmenu.AudioFocusListener;
import data.records.MetricsRecord;
import huam.hero.offline.roplix.Xixi1App;

/**
 * Two objects and a flag handed on together; the mode says what they are. In mode 10 it keeps the
 * player's audio focus: {@code first} is the focus listener, {@code second} the AudioManager, {@code flag} whether a
 * focus loss paused playback. In mode 9 it receives the recent song that seeds the home feed's recommendations:
 * {@code first} is the SongSectionAdapter, {@code second} the refresh animation, {@code flag} whether it runs.
 */
public final class PairHolder implements AdCallback {
    public final int mode;
    public Object first;
    public Object second;
    public boolean flag;

    public PairHolder(int mode) {
        this.mode = mode;
        if (mode == 10) {
            this.second = Xixi1App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public PairHolder(Object first, boolean flag, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /** Asks for audio focus for music playback; true when it was granted. */
    public boolean requestAudioFocus() {
        if (this.first == null) {
            this.first = new AudioFocusListener(this);
        }
        this.flag = false;
        return ((AudioManager) this.second).requestAudioFocus((AudioManager.OnAudioFocusChangeListener) this.first,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onSuccess(Object result) {
        SongSectionAdapter adapter = (SongSectionAdapter) this.first;
        onError(null);
        if (result != null) {
            adapter.source = (MetricsRecord) result;
            adapter.selected = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable error) {
        ((SongSectionAdapter) this.first).dismissed = false;
        if (this.flag && this.second != null) {
            ((ObjectAnimator) this.second).end();
        }
    }
}
