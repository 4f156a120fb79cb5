/*
 * Paints a loaded Drawable onto a background view of one of several screens, chosen by an integer
 * variant fixed at construction. The constructor pairs the variant with the object that owns the
 * view. onResourceReady casts the resource and hands it to applyBackground, which casts the target
 * to the type that variant expects and sets the background. Each write is skipped when the
 * screen's binding is null or its context is gone, so a result that arrives after the view is torn
 * down is dropped. Only the default variant changes anything when loading starts: it shows a
 * built-in gradient until the real image arrives.
 */
package app.ui.subalbum;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uband.mp3.and.R;

import app.artist.ArtistFragment;
import app.music.ui.PlayControlFragment;
import app.playlist.FragmentCallbacks;
import app.playlist.PlaylistFragment;
import app.playlist.SongListCallback;
import app.target.AdLoader;

/**
 * Each variant expects one kind of target: 0 a SubAlbumFragment, 1 an ArtistFragment, 2 and 5 a
 * SongListCallback, 3 and 6 a PlaylistFragment, 4 and 7 a FragmentCallbacks, and any other value a
 * PlayControlFragment. A target of another type fails with ClassCastException at the first cast.
 */
public final class BackgroundTarget
        extends AdLoader {

    public BackgroundTarget(Object o, int type) {
        super();
        this.variant = type;
        this.target = o;
    }

    /**
     * Every branch delegates in the same way, so the variant only matters inside applyBackground.
     * A resource that is not a Drawable throws ClassCastException here, before any view is
     * touched.
     */
    @Override
    public final void onResourceReady(Object resource) {
        int v = this.variant;
        switch(v) {
            case 0: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 1: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 2: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 3: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 4: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 5: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 6: {
                this.applyBackground((Drawable) resource);
                return;
            }
            case 7: {
                this.applyBackground((Drawable) resource);
                return;
            }
            default: {
                this.applyBackground((Drawable) resource);
                return;
            }
        }
    }

    /**
     * Runs when a load begins and ignores the placeholder it is given.
     */
    @Override
    public final void onLoadStarted(Drawable placeholder) {
        int v = this.variant;
        switch(v) {
            // For variants 0 through 7 the branch only reads the context when a binding exists and
            // changes no view, so these screens keep their current background until the image is
            // ready.
            case 0: {
                SubAlbumFragment sample = (SubAlbumFragment)this.target;
                if (sample.binding != null) {
                    sample.getContext();
                }
                return;
            }
            case 1: {
                ArtistFragment sample0 = (ArtistFragment)this.target;
                if (sample0.binding != null) {
                    sample0.getContext();
                }
                return;
            }
            case 2: {
                PlaylistFragment sample1 = ((SongListCallback)this.target).fragment;
                if (sample1.binding != null) {
                    sample1.getContext();
                }
                return;
            }
            case 3: {
                PlaylistFragment sample2 = (PlaylistFragment)this.target;
                if (sample2.binding != null) {
                    sample2.getContext();
                }
                return;
            }
            case 4: {
                PlaylistFragment sample3 = ((FragmentCallbacks)this.target).owner;
                if (sample3.binding != null) {
                    sample3.getContext();
                }
                return;
            }
            case 5: {
                PlaylistFragment sample4 = ((SongListCallback)this.target).fragment;
                if (sample4.binding != null) {
                    sample4.getContext();
                }
                return;
            }
            case 6: {
                PlaylistFragment sample5 = (PlaylistFragment)this.target;
                if (sample5.binding != null) {
                    sample5.getContext();
                }
                return;
            }
            case 7: {
                PlaylistFragment sample6 = ((FragmentCallbacks)this.target).owner;
                if (sample6.binding != null) {
                    sample6.getContext();
                }
                return;
            }
            default: {
                // The player screen alone gets a gradient from resources straight away. It uses
                // the same guards as applyBackground, so nothing happens once the view or context
                // is gone.
                PlayControlFragment sample7 = (PlayControlFragment)this.target;
                if (sample7.binding != null && sample7.getContext() != null) {
                    ((ConstraintLayout) sample7.binding.rootLayout).setBackground(
                            sample7
                                    .getContext()
                                    .getDrawable(R.drawable.player_gradient_bg)
                    );
                }
            }
        }
    }

    /**
     * Each variant needs both guards. The binding is null before the view is built or after it is
     * released, and a null context means the fragment is detached; in either case the resource is
     * silently dropped.
     */
    public final void applyBackground(Drawable resource) {
        int v = this.variant;
        switch(v) {
            // SubAlbumFragment and ArtistFragment receive the image on their blurBg view, the
            // playlist variants on binding.background, and the player screen on its root layout.
            case 0: {
                SubAlbumFragment sample = (SubAlbumFragment)this.target;
                if (sample.binding != null && sample.getContext() != null) {
                    ((View) sample.binding.blurBg).setBackground(resource);
                }
                return;
            }
            case 1: {
                ArtistFragment sample0 = (ArtistFragment)this.target;
                if (sample0.binding != null && sample0.getContext() != null) {
                    ((View) sample0.binding.blurBg).setBackground(resource);
                }
                return;
            }
            case 2: {
                // Variants 2, 4, 5 and 7 reach the PlaylistFragment through a wrapper's fragment
                // or owner field, so the checks read through that wrapper; a null wrapper field
                // throws NullPointerException.
                SongListCallback sample1 = (SongListCallback)this.target;
                if (sample1.fragment.binding != null && sample1.fragment.getContext() != null) {
                    sample1.fragment.binding.background.setBackground(resource);
                }
                return;
            }
            case 3: {
                PlaylistFragment sample2 = (PlaylistFragment)this.target;
                if (sample2.binding != null && sample2.getContext() != null) {
                    sample2.binding.background.setBackground(resource);
                }
                return;
            }
            case 4: {
                FragmentCallbacks sample3 = (FragmentCallbacks)this.target;
                if (sample3.owner.binding != null && sample3.owner.getContext() != null) {
                    sample3.owner.binding.background.setBackground(resource);
                }
                return;
            }
            case 5: {
                SongListCallback sample4 = (SongListCallback)this.target;
                if (sample4.fragment.binding != null && sample4.fragment.getContext() != null) {
                    sample4.fragment.binding.background.setBackground(resource);
                }
                return;
            }
            case 6: {
                PlaylistFragment sample5 = (PlaylistFragment)this.target;
                if (sample5.binding != null && sample5.getContext() != null) {
                    sample5.binding.background.setBackground(resource);
                }
                return;
            }
            case 7: {
                FragmentCallbacks sample6 = (FragmentCallbacks)this.target;
                if (sample6.owner.binding != null && sample6.owner.getContext() != null) {
                    sample6.owner.binding.background.setBackground(resource);
                }
                return;
            }
            default: {
                PlayControlFragment sample7 = (PlayControlFragment)this.target;
                if (sample7.binding != null && sample7.getContext() != null) {
                    ((ConstraintLayout) sample7.binding.rootLayout).setBackground(resource);
                }
            }
        }
    }

    /**
     * Selects both the expected target type and the view that receives the image. Because it is
     * final, one instance serves exactly one kind of screen.
     */
    public final int variant;
    public final Object target;
}
