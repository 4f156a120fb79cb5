package app.music.ui;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.u11a7_2;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.uband.mp3.and.R;

import transforms.CropTransform;
import transforms.RoundedCornersTransform;

import app.musicmenu.PlaybackManager;

import callback.AdCloseCallback;

import app.core.HashUtils;
import helpers.MediaUtils;

import app.model.Content;
import app.model.Quality;

import options.RequestOptionsBuilder;

public final class SongViewHolder extends ViewHolder {
    public final u11a7_2 binding;
    public final Context context;
    public Content song;

    public SongViewHolder(u11a7_2 songItemBinding, AdCloseCallback adCloseCallback, Context context2, boolean z) {
        super(songItemBinding.ᇎ());
        this.context = context2;
        this.binding = songItemBinding;

        songItemBinding.ᇎ().setOnClickListener(new ViewHolderClickAction(this, adCloseCallback, songItemBinding));
        ((AppCompatImageView) songItemBinding.భ).setOnClickListener(new ItemDialogLauncher(this, z, context2));
    }

    public final void bind(Content song2) {
        this.song = song2;
        if (song2.quality == Quality.LOCAL) {
            com.bumptech.glide.u99c_2.Ꮻ(this.context)
                    .ڻ(MediaUtils.loadAlbumArt(
                            this.context,
                            Long.parseLong(song2.id),
                            song2.modifiedTime,
                            false,
                            false))
                    .ᇎ(30000)
                    .ࡂ(new RequestOptionsBuilder()
                            .transform(
                                    new CropTransform(),
                                    new RoundedCornersTransform(com.bumptech.glide.u13eb_2.ཧ(2.0f))))
                    .భ(R.mipmap.ic_music_cover_48)
                    .ჟ(R.drawable.shape_round_262626_r2)
                    .ಞ((ImageView) this.binding.Ꮻ);
        } else {
            com.bumptech.glide.u99c_2.Ꮻ(this.context)
                    .ռ(song2.artist)
                    .ࡂ(new RequestOptionsBuilder()
                            .transform(
                                    new CropTransform(),
                                    new RoundedCornersTransform(com.bumptech.glide.u13eb_2.ཧ(2.0f))))
                    .భ(R.mipmap.ic_music_cover_48)
                    .ჟ(R.drawable.shape_round_262626_r2)
                    .ಞ((ImageView) this.binding.Ꮻ);
        }

        ((AppCompatTextView) this.binding.ੲ).setText(song2.title);
        if (PlaybackManager.getInstance().currentSong == null || !this.song.id.equals(PlaybackManager.getInstance().currentSong.id)) {
            ((AppCompatImageView) this.binding.ဪ).setVisibility(8);
        } else {
            ((AppCompatImageView) this.binding.ဪ).setVisibility(0);
        }
        if (!HashUtils.isEmpty(this.song.subtitle)) {
            ((AppCompatTextView) this.binding.જ).setText(song2.subtitle);
        }
    }
}
