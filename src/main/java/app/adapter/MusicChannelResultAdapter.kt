/*
 * Adapter for a channel's result list: it maps each Content item's kind to a numeric view type,
 * inflates a layout for that type and wraps the looked-up child views in one of four holder
 * classes. Creation checks that every required child view exists and throws if one is missing.
 * Binding loads the item's cover into the image view with Glide and fills in text. The audio cell
 * also shows the row's download state from the offline library database and whether the item is
 * the song PlaybackManager reports as current. Video, album, playlist and artist cells also get
 * position-dependent margins from applyItemMargins.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ConstraintItemHolder
import app.adapter2.PlaylistItemHolder
import app.adapter2.SerializableCardViewHolder
import app.adapter2.SerializableRowViewHolder
import app.core.HashUtils
import app.db.binding.DownloadWorker
import util.ViewFinder
import app.model.Content
import app.model.ItemType
import app.musicmenu.PlaybackManager
import app.offline.MusicLibraryManager
import app.ui.binding.AudioCellBinding
import app.ui.binding.ChannelSubAlbumCellBinding
import app.ui.binding.EmptyPlaylistBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.AppHelpers
import com.uband.mp3.and.R
import app.text.StringDecoder
import app.image.RequestOptionsBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.image.RoundedCornersTransform
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import app.download.DownloadHelper
import app.base.BaseListAdapter

class MusicChannelResultAdapter(context: Context, @JvmField val channelName: String) :
    BaseListAdapter(context) {
    /**
     * Item kind becomes a view type: AUDIO is 1, VIDEO 2, ALBUM 3, ARTIST 4, PLAYLIST 5, and any
     * other kind 0. onCreateViewHolder has no branch for 1 or 0, so both get the default audio
     * cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if ((getItem(position) as Content).kind == ItemType.AUDIO)
            1
        else if ((getItem(position) as Content).kind == ItemType.VIDEO)
            2
        else if ((getItem(position) as Content).kind == ItemType.ALBUM)
            3
        else if ((getItem(position) as Content).kind == ItemType.ARTIST)
            4
        else if ((getItem(position) as Content).kind == ItemType.PLAYLIST)
            5
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Video row: the holder's binding needs all four child views, so each lookup is checked
        // before it is passed on.
        if (viewType == 2) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.music_channel_result_item_video, parent, false)
            // Views are found with a deep search of the inflated tree rather than by a direct
            // child lookup, and the result is nullable, hence the checks below.
            val menu = ViewFinder.findViewByIdDeep(R.id.audio_more, itemView) as AppCompatImageView?
            val image = ViewFinder.findViewByIdDeep(R.id.cover, itemView) as AppCompatImageView?
            val second = ViewFinder.findViewByIdDeep(R.id.subtitle, itemView) as AppCompatTextView?
            val primary = ViewFinder.findViewByIdDeep(R.id.title, itemView) as AppCompatTextView?

            if (menu == null) {
                // The resource name of the missing id is appended to the exception message, so a
                // crash shows which view was absent from the layout.
                val resName =
                    itemView.getResources().getResourceName(R.id.audio_more)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName
                )
            }

            if (image == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.cover)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName
                )
            }

            if (second == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.subtitle)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName
                )
            }

            if (primary == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.title)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName)
            }

            return SerializableRowViewHolder(
                EmptyPlaylistBinding(
                    itemView as ConstraintLayout?,
                    menu,
                    image,
                    second,
                    primary,
                    0
                ), listener, context
            )
        } else if (viewType == 3 || viewType == 5) {
            // Albums and playlists share the album layout
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.music_channel_result_item_album, parent, false)
            // The album layout has no menu button, so only cover, subtitle and title are looked up
            // and checked.
            val image = ViewFinder.findViewByIdDeep(R.id.cover, itemView) as AppCompatImageView?
            val second = ViewFinder.findViewByIdDeep(R.id.subtitle, itemView) as AppCompatTextView?
            val primary = ViewFinder.findViewByIdDeep(R.id.title, itemView) as AppCompatTextView?

            if (image == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.cover)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName)
            }

            if (second == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.subtitle)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName)
            }

            if (primary == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.title)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName)
            }

            // Types 3 and 5 both end up here, so album and playlist items get the same card holder
            // and the same binding code.
            return SerializableCardViewHolder(
                ChannelSubAlbumCellBinding(
                    itemView as ConstraintLayout?,
                    image,
                    second,
                    primary,
                    1
                ), listener, context
            )
        } else if (viewType == 4) {
            // Artist cell: only a cover image and a title are required.
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.music_channel_result_item_artist, parent, false)
            val image = ViewFinder.findViewByIdDeep(R.id.cover, itemView) as AppCompatImageView?
            val primary = ViewFinder.findViewByIdDeep(R.id.title, itemView) as AppCompatTextView?

            if (image == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.cover)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName)
            }

            if (primary == null) {
                val resName =
                    itemView.getResources().getResourceName(R.id.title)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resName)
            }

            // This holder's binding exposes the image and title as generic fields, which
            // onBindViewHolder casts back to their view types.
            return ConstraintItemHolder(
                DownloadWorker(
                    itemView as ConstraintLayout,
                    image,
                    primary,
                    14
                ), listener, context
            )
        }

        // Fallback for view types 1 and 0, and any other value: an audio cell whose holder also
        // receives the channel name.
        val inflater = LayoutInflater.from(context)
        val binding = AudioCellBinding.inflate(inflater, parent)
        return PlaylistItemHolder(binding, listener, context, channelName)
    }

    /**
     * Each holder class has its own separate type check below; the matching block reads the item
     * at position as Content and binds it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaylistItemHolder) {
            val menu = getItem(position) as Content
            val binding = holder.binding

            // The item is stored on the holder before anything else, because the playing check
            // below compares against holder.item.key.
            holder.item = menu
            // The image is loaded from the item's artist field, with a 30-second timeout, a centre
            // crop and 2dp rounded corners. Any exception from the Glide call is swallowed, so a
            // failed load still leaves the title and icons bound.
            try {
                Glide.with(holder.context!!)
                    .load(menu.artist)
                    .timeout(30000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(2f))
                            )
                    )
                    .placeholder(R.mipmap.ic_music_cover_48)
                    .error(R.drawable.shape_round_262626_r2)
                    .into(binding.icon)
            } catch (exception: Exception) {
            }

            binding.title.text = menu.title

            // Download status comes from the offline library's database, looked up by the item's
            // key on every bind.
            val session = MusicLibraryManager.instance.database!!.worker()
                .findByKey(menu.key)
            val downloadIcon = binding.downloadIcon

            if (session != null) {
                // Sequence -1 shows the normal download icon, 0 or 1 starts the loading animation,
                // and 2 shows the selected icon. Any other value leaves the icon as it was.
                when (session.sequence) {
                    -1 -> {
                        // The animator is ended before a static icon is set, so a recycled cell
                        // that was loading does not keep animating.
                        holder.loadingAnimator?.end()
                        downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
                    }

                    0, 1 -> holder.startLoading()
                    2 -> {
                        holder.loadingAnimator?.end()
                        downloadIcon.setImageResource(R.mipmap.icon_20_download_selected)
                    }

                    else -> {}
                }
            } else {
                // No stored record means the item has not been downloaded, so the normal icon is
                // shown.
                holder.loadingAnimator?.end()
                downloadIcon.setImageResource(R.mipmap.icon_20_download_normal)
            }
            // When downloads are hidden, the download icon is removed from the layout regardless
            // of the state chosen above.
            if (DownloadHelper.areDownloadsHidden()) {
                downloadIcon.visibility = View.GONE
            }
            val currentSong = PlaybackManager.instance!!.currentSong
            val playingIndicator = binding.playingIcon

            // The playing indicator is recomputed on every bind, so a recycled cell never keeps an
            // indicator from its previous item. It is shown only when a current song exists and
            // its key equals this item's key.
            if (currentSong != null && holder.item.key == currentSong.key) {
                playingIndicator.visibility = View.VISIBLE
            } else {
                playingIndicator.visibility = View.GONE
            }

            // An empty subtitle sets the description to null rather than leaving it, which clears
            // text from a recycled cell.
            if (!HashUtils.isEmpty(menu.subtitle)) {
                binding.description.text = menu.subtitle
            } else {
                binding.description.text = null
            }
        }

        // Video row: margins are applied first, then the cover loads with a 60-second timeout and
        // 4dp corners, using the same rounded shape as placeholder and error image.
        if (holder is SerializableRowViewHolder) {
            this.applyItemMargins(holder, position)
            val session = getItem(position) as Content
            val context = holder.context
            val binding = holder.binding

            holder.menu = session
            try {
                Glide.with(context!!)
                    .load(session.artist)
                    .timeout(60000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(4f))
                            )
                    )
                    .placeholder(R.drawable.shape_round_262626_r4)
                    .error(R.drawable.shape_round_262626_r4)
                    .into(binding.secondImage)
            } catch (exception: Exception) {
            }
            val currentSong = PlaybackManager.instance!!.currentSong

            // The title turns the highlight colour when this video is the current song, and
            // otherwise reverts to the main text colour.
            if (currentSong != null && holder.menu.key == currentSong.key) {
                binding.secondText.setTextColor(context.getColor(R.color.c_ffd22f26))
            } else {
                binding.secondText.setTextColor(context.getColor(R.color.main_text_color))
            }

            binding.secondText.text = session.title
            binding.firstText.text = session.subtitle
        }

        // Artist cell: the 48dp corner radius makes the cover look round, matching the r64 round
        // placeholder and error shapes.
        if (holder is ConstraintItemHolder) {
            this.applyItemMargins(holder, position)
            val firestoreDataConverter = getItem(position) as Content
            val context = holder.context
            // This local holder shadows the parameter; from here on it refers to the binding
            // object inside the ConstraintItemHolder.
            val holder = holder.holder
            try {
                Glide.with(context!!)
                    .load(firestoreDataConverter.artist)
                    .timeout(30000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(48f))
                            )
                    )
                    .placeholder(R.drawable.shape_round_262626_r64)
                    .error(R.drawable.shape_round_262626_r64)
                    .into(holder.extra as AppCompatImageView)
            } catch (exception: Exception) {
            }
            (holder.aux as AppCompatTextView).text = firestoreDataConverter.title
        }

        // Album and playlist card: same 4dp rounded cover as the video row, with the title and
        // subtitle set directly from the item.
        if (holder is SerializableCardViewHolder) {
            this.applyItemMargins(holder, position)
            val song = getItem(position) as Content
            val context = holder.context
            val binding = holder.binding
            try {
                Glide.with(context!!)
                    .load(song.artist)
                    .timeout(60000)
                    .apply(
                        RequestOptionsBuilder()
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransform(AppHelpers.dpToPx(4f))
                            )
                    )
                    .placeholder(R.drawable.shape_round_262626_r4)
                    .error(R.drawable.shape_round_262626_r4)
                    .into(binding.cover)
            } catch (e: Exception) {
            }

            binding.title.text = song.title
            binding.subtitle.text = song.subtitle
        }
    }

    /**
     * Replaces the item view's layout params with new wrap-content params (-2 in both dimensions)
     * on every call. Only the first position gets a left margin; all others get left 0, top and
     * bottom 10dp and right 16dp. For example, in a list of 4 items, position 0 gets 16dp on the
     * left, and positions 1 to 3 are spaced only by the right margin of the item before them.
     */
    fun applyItemMargins(holder: RecyclerView.ViewHolder, position: Int) {
        val params = LayoutParams(-2, -2)
        if (position == 0) {
            params.setMargins(
                AppHelpers.dpToPx(16f),
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(16f),
                AppHelpers.dpToPx(10f)
            )
            holder.itemView.layoutParams = params
        } else if (this.items.size <= 1 || position != getItemCount() - 1) {
            params.setMargins(
                0,
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(16f),
                AppHelpers.dpToPx(10f)
            )
            holder.itemView.layoutParams = params
        } else {
            params.setMargins(
                0,
                AppHelpers.dpToPx(10f),
                AppHelpers.dpToPx(16f),
                AppHelpers.dpToPx(10f)
            )
            holder.itemView.layoutParams = params
        }
    }
}
