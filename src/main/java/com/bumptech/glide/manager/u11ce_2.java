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
 * player's audio focus: Ꭾ is the focus listener, ۦ the AudioManager, ภ whether a focus loss paused playback. In
 * mode 9 it receives the recent song that seeds the home feed's recommendations: Ꭾ is the SongSectionAdapter, ۦ
 * the refresh animation, ภ whether it runs.
 */
public final class u11ce_2 implements AdCallback {
    public final int mode;
    public Object Ꭾ;
    public Object ۦ;
    public boolean ภ;

    public u11ce_2(int mode) {
        this.mode = mode;
        if (mode == 10) {
            this.ۦ = Xixi1App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public u11ce_2(Object first, boolean flag, Object second, int mode) {
        this.mode = mode;
        this.Ꭾ = first;
        this.ภ = flag;
        this.ۦ = second;
    }

    /** Asks for audio focus for music playback; true when it was granted. */
    public boolean ሲ() {
        if (this.Ꭾ == null) {
            this.Ꭾ = new AudioFocusListener(this);
        }
        this.ภ = false;
        return ((AudioManager) this.ۦ).requestAudioFocus((AudioManager.OnAudioFocusChangeListener) this.Ꭾ,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onSuccess(Object result) {
        SongSectionAdapter adapter = (SongSectionAdapter) this.Ꭾ;
        onError(null);
        if (result != null) {
            adapter.source = (MetricsRecord) result;
            adapter.selected = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable error) {
        ((SongSectionAdapter) this.Ꭾ).dismissed = false;
        if (this.ภ && this.ۦ != null) {
            ((ObjectAnimator) this.ۦ).end();
        }
    }
}
