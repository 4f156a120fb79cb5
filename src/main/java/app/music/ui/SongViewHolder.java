/*
 * Holds one song row. The constructor sends row taps to ViewHolderClickAction and button taps to
 * ItemDialogLauncher, and bind fills the row for a given Content. bind loads the cover with Glide
 * and sets the title and subtitle. It shows the playing marker only when the song's id matches the
 * current song in PlaybackManager.
 */
package app.music.ui;

import android.view.View;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.RowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.uband.mp3.and.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.image.RoundedCornersTransform;

import app.musicmenu.PlaybackManager;

import app.callback.AdCloseCallback;

import app.core.HashUtils;
import app.core.MediaUtils;

import app.model.Content;
import app.model.Quality;

import app.image.RequestOptionsBuilder;

public final class SongViewHolder extends ViewHolder {
    public final RowBinding binding;
    public final Context context;
    /**
     * Set by bind and read by ItemDialogLauncher when a menu opens, so it is null until the first
     * bind.
     */
    public Content song;

    /**
     * z is the adapter's hasFooter flag and is used only as ItemDialogLauncher's selectMode.
     */
    public SongViewHolder(RowBinding songItemBinding, AdCloseCallback adCloseCallback, Context context2, boolean z) {
        super(songItemBinding.ᇎ());
        this.context = context2;
        this.binding = songItemBinding;

        songItemBinding.ᇎ().setOnClickListener(new ViewHolderClickAction(this, adCloseCallback, songItemBinding));
        ((AppCompatImageView) songItemBinding.భ).setOnClickListener(new ItemDialogLauncher(this, z, context2));
    }

    public final void bind(Content song2) {
        this.song = song2;
        // Local songs load art through MediaUtils.loadAlbumArt using the id parsed as a long, so a
        // non-numeric id throws NumberFormatException. This request also gets a 30000 ms timeout.
        if (song2.quality == Quality.LOCAL) {
            Glide.with(this.context)
                    .load(MediaUtils.loadAlbumArt(
                            this.context,
                            Long.parseLong(song2.id),
                            song2.modifiedTime,
                            false,
                            false))
                    .timeout(30000)
                    .apply(new RequestOptionsBuilder()
                            .transform(
                                    new CenterCrop(),
                                    new RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(2.0f))))
                    .error(R.mipmap.ic_music_cover_48)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into((ImageView) this.binding.Ꮻ);
        } else {
            // Other songs load directly from the artist string with the same crop, 2 dp corners,
            // placeholder and error image, but no explicit timeout.
            Glide.with(this.context)
                    .load(song2.artist)
                    .apply(new RequestOptionsBuilder()
                            .transform(
                                    new CenterCrop(),
                                    new RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(2.0f))))
                    .error(R.mipmap.ic_music_cover_48)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into((ImageView) this.binding.Ꮻ);
        }

        ((AppCompatTextView) this.binding.ੲ).setText(song2.title);
        // Compares ids rather than objects, so a different Content instance with the same id still
        // shows the marker. Both branches set visibility because a recycled row would otherwise
        // keep its old state.
        if (PlaybackManager.getInstance().currentSong == null || !this.song.id.equals(PlaybackManager.getInstance().currentSong.id)) {
            ((AppCompatImageView) this.binding.ဪ).setVisibility(View.GONE);
        } else {
            ((AppCompatImageView) this.binding.ဪ).setVisibility(View.VISIBLE);
        }
        // An empty subtitle is set to null so a recycled row does not keep the previous song's
        // text.
        if (!HashUtils.isEmpty(this.song.subtitle)) {
            ((AppCompatTextView) this.binding.જ).setText(song2.subtitle);
        } else {
            ((AppCompatTextView) this.binding.જ).setText(null);
        }
    }
}
