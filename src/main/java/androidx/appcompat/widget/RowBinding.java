package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uband.mp3.and.R;

import util.ViewFinder;

/**
 * The views of a list row or a small screen, by kind (10 settings, 11 playlist row, 12 artist row, 13 playlist
 * result, 14 search section, 16 video result, 17 song row): the five child views in the order the constructor
 * takes them are ဪ, Ꮻ, భ, જ, ੲ.
 */
public final class RowBinding {
    public final View root;
    public final Object ဪ;
    public final Object Ꮻ;
    public final Object భ;
    public final Object જ;
    public final Object ੲ;
    public final int kind;

    public RowBinding(View root, Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.root = root;
        this.ဪ = first;
        this.Ꮻ = second;
        this.భ = third;
        this.જ = fourth;
        this.ੲ = fifth;
        this.kind = kind;
    }

    public View ᇎ() {
        return root;
    }

    public View ߝ() {
        return root;
    }

    /** Inflates a song row of the local library: playing mark, cover, more button, subtitle, title. */
    public static RowBinding inflateSongRow(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.verify_song_cell, parent, false);
        View[] views = ViewFinder.requireChildren(view, R.id.iv_playing, R.id.cover, R.id.audio_more, R.id.subtitle,
                R.id.title);
        return new RowBinding(view, views[0], views[1], views[2], views[3], views[4], 17);
    }
}
