/*
 * Binds list data to RecyclerView rows for several music screens: the constructor's viewType picks
 * the screen mode and, in mode 2, each item's Content.kind picks the row layout. getItemViewType
 * turns the item kind into an integer, onCreateViewHolder inflates the matching layout, finds
 * every required child view and wraps them in a binding and holder, and onBindViewHolder casts the
 * holder back and fills it from the item at that position. Modes 0 and 1 expect ParcelData items
 * and use one layout each, while every other mode expects Content items and chooses a layout from
 * itemType. During binding, rows read the current song from PlaybackManager.getInstance() and the
 * favorite and download tables from MusicLibraryManager.getInstance(). applyItemMargins and the
 * inline layout-param blocks replace each row's layout params on every bind, so spacing depends on
 * position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.RowBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.ActionHolder
import app.adapter2.ConstraintHolder
import app.adapter2.FavoriteSongHolder
import app.adapter2.SerializableConstraintViewHolder
import app.adapter2.SerializableGroupViewHolder
import app.adapter2.SerializableImageViewHolder
import app.adapter2.SerializableItemViewHolder
import app.adapter2.SerializableTextViewHolder
import app.adapter2.SongDownloadHolder
import app.adapter2.ViewItemHolder
import app.base.BaseListAdapter
import app.core.HashUtils
import app.db.binding.ArtistResultBinding
import app.db.binding.DataRepository
import app.text.StringDecoder
import util.ViewFinder
import app.model.Content
import app.model.ItemType
import app.musicmenu.PlaybackManager
import app.offline.MusicLibraryManager
import app.ui.binding.AudioCellBinding
import app.ui.binding.ChannelSubAlbumCellBinding
import app.ui.binding.EmptyPlaylistBinding
import app.ui.binding.SimpleRowBinding
import app.views.AudioCellViews
import app.ui.header.MediaEventRelay
import ads.tracking.RankingHelper
import data.records.ParcelData
import com.uband.mp3.and.R
import app.download.DownloadHelper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 音乐列表的adapter。
 */
class MusicListAdapter(context: Context, @JvmField val viewType: Int) : BaseListAdapter(context) {

    /**
     * Inflates a layout and builds its holder. viewType is checked first, so itemType only matters
     * outside modes 0 and 1. Each branch follows one pattern: it looks up every required child
     * with a deep search and records in missingId the id being looked up. On the first null it
     * falls through to throw a NullPointerException naming that view's resource. Example: in mode
     * 0, if audio_icon is missing, missingId becomes audio_icon and the thrown message ends with
     * its full resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Mode 0 builds a playlist cell with an icon, description and title. onBindViewHolder
            // casts to ViewItemHolder in this mode, so both sides must produce and expect the same
            // holder type.
            0 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.bottom_playlist_cell, parent, false)
                // Starts as audios_title because the title lookup comes last and has no else
                // branch of its own. If only the title is missing, this starting value is the one
                // reported.
                var missingId = R.id.audios_title
                val icon = ViewFinder.findViewByIdDeep(R.id.audio_icon, root) as AppCompatImageView?
                if (icon != null) {
                    val description = ViewFinder.findViewByIdDeep(R.id.audios_description, root) as AppCompatTextView?
                    if (description != null) {
                        val title = ViewFinder.findViewByIdDeep(R.id.audios_title, root) as AppCompatTextView?
                        if (title != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one, or a ClassCastException is thrown before any holder
                            // exists.
                            val holder = ChannelSubAlbumCellBinding(root as ConstraintLayout, icon, description, title, 0)
                            return ViewItemHolder(holder, listener, context)
                        }
                    } else {
                        missingId = R.id.audios_description
                    }
                } else {
                    missingId = R.id.audio_icon
                }
                // 找不到必需的子view时抛出异常
                val resourceName = root.resources.getResourceName(missingId)
                // The message is the StringDecoder result followed by the resource name, so the
                // exception points at the exact child id the layout lacks.
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
            }
            // Mode 1 builds a playlist row with a content layout, an arrow, a count, an icon and a
            // name. Here missingId is set just before each lookup, so whichever lookup returns
            // null has already recorded its own id. Example: a layout without playlist_count stops
            // at that lookup, and the message ends with playlist_count's resource name.
            1 -> {
                val root = LayoutInflater.from(context).inflate(R.layout.playlist_add_cell, parent, false)
                var missingId = R.id.content_layout
                val contentLayout = ViewFinder.findViewByIdDeep(R.id.content_layout, root) as LinearLayoutCompat?
                if (contentLayout != null) {
                    missingId = R.id.ic_irrow
                    val arrow = ViewFinder.findViewByIdDeep(R.id.ic_irrow, root) as AppCompatImageView?
                    if (arrow != null) {
                        missingId = R.id.playlist_count
                        val count = ViewFinder.findViewByIdDeep(R.id.playlist_count, root) as AppCompatTextView?
                        if (count != null) {
                            missingId = R.id.playlist_icon
                            val icon = ViewFinder.findViewByIdDeep(R.id.playlist_icon, root) as AppCompatImageView?
                            if (icon != null) {
                                missingId = R.id.playlist_name
                                val name = ViewFinder.findViewByIdDeep(R.id.playlist_name, root) as AppCompatTextView?
                                if (name != null) {
                                    // The trailing 11 is passed to RowBinding unchanged. Item type
                                    // 11 also builds a RowBinding, but with 12 and with different
                                    // views.
                                    val holder = RowBinding(root as ConstraintLayout, contentLayout, arrow, count,
                                            icon, name, 11)
                                    // In mode 1, onBindViewHolder casts to
                                    // SerializableTextViewHolder and reads its binding, so this
                                    // pairing must match.
                                    return SerializableTextViewHolder(holder, listener, context)
                                }
                            }
                        }
                    }
                }
                val resourceName = root.resources.getResourceName(missingId)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
            }
            else -> {
                // Every mode other than 0 and 1 chooses a layout from itemType. In mode 2,
                // getItemViewType computes itemType from Content.kind. Values 1, 7, 13, 14 and 0
                // have no branch here and fall to the big-radio layout at the end.
                when (itemType) {
                    // Item type 2 uses the video result layout, held by
                    // SerializableItemViewHolder. audio_more is checked first and keeps
                    // missingId's starting value, so a missing more button is reported without
                    // needing an else branch.
                    2 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.music_result_item_video, parent, false)
                        var missingId = R.id.audio_more
                        val more = ViewFinder.findViewByIdDeep(R.id.audio_more, root) as AppCompatImageView?
                        if (more != null) {
                            val cover = ViewFinder.findViewByIdDeep(R.id.cover, root) as AppCompatImageView?
                            if (cover != null) {
                                val subtitle = ViewFinder.findViewByIdDeep(R.id.subtitle, root) as AppCompatTextView?
                                if (subtitle != null) {
                                    val title = ViewFinder.findViewByIdDeep(R.id.title, root) as AppCompatTextView?
                                    if (title != null) {
                                        val holder = EmptyPlaylistBinding(root as ConstraintLayout, more, cover,
                                                subtitle, title, 1)
                                        return SerializableItemViewHolder(holder, listener, context)
                                    }
                                    missingId = R.id.title
                                } else {
                                    missingId = R.id.subtitle
                                }
                            } else {
                                missingId = R.id.cover
                            }
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    // Types 3 and 5 share the album layout and ConstraintHolder. missingId starts
                    // at subtitle because a null subtitle leaves the inner if without setting
                    // anything, while a null title sets it explicitly.
                    3, 5 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.music_result_item_album, parent, false)
                        var missingId = R.id.subtitle
                        val cover = ViewFinder.findViewByIdDeep(R.id.cover, root) as AppCompatImageView?
                        if (cover != null) {
                            val subtitle = ViewFinder.findViewByIdDeep(R.id.subtitle, root) as AppCompatTextView?
                            if (subtitle != null) {
                                val title = ViewFinder.findViewByIdDeep(R.id.title, root) as AppCompatTextView?
                                if (title != null) {
                                    val holder = MediaEventRelay(root as ConstraintLayout, cover, subtitle, title)
                                    return ConstraintHolder(holder, listener, context)
                                }
                                missingId = R.id.title
                            }
                        } else {
                            missingId = R.id.cover
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    // Type 4 uses the artist layout. Its root is cast to LinearLayoutCompat rather
                    // than ConstraintLayout, and only the cover and title are required.
                    4 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.music_result_item_artist, parent, false)
                        var missingId = R.id.cover
                        val cover = ViewFinder.findViewByIdDeep(R.id.cover, root) as AppCompatImageView?
                        if (cover != null) {
                            val title = ViewFinder.findViewByIdDeep(R.id.title, root) as AppCompatTextView?
                            if (title != null) {
                                val holder = ArtistResultBinding(root as LinearLayoutCompat, cover, title, 17, 0)
                                return SerializableGroupViewHolder(holder, listener, context)
                            }
                            missingId = R.id.title
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    // Type 6 is a song row with download, icon, more, description, title and
                    // playing views. A null title keeps the audios_title starting value, and every
                    // other missing view sets its id in its own else branch.
                    6 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.music_radio_cell, parent, false)
                        var missingId = R.id.audios_title
                        val download = ViewFinder.findViewByIdDeep(R.id.audio_download, root) as AppCompatImageView?
                        if (download != null) {
                            val icon = ViewFinder.findViewByIdDeep(R.id.audio_icon, root) as ImageView?
                            if (icon != null) {
                                val more = ViewFinder.findViewByIdDeep(R.id.audio_more, root) as AppCompatImageView?
                                if (more != null) {
                                    val description = ViewFinder.findViewByIdDeep(R.id.audios_description, root) as AppCompatTextView?
                                    if (description != null) {
                                        val title = ViewFinder.findViewByIdDeep(R.id.audios_title, root) as AppCompatTextView?
                                        if (title != null) {
                                            val playing = ViewFinder.findViewByIdDeep(R.id.iv_playing, root) as AppCompatImageView?
                                            if (playing != null) {
                                                // title_layout is only checked for presence and is
                                                // not passed to AudioCellBinding. Its absence still
                                                // aborts creation, with title_layout named in the
                                                // exception.
                                                if (ViewFinder.findViewByIdDeep(R.id.title_layout, root) as LinearLayoutCompat? != null) {
                                                    val holder = AudioCellBinding(root as ConstraintLayout, download,
                                                            icon, more, description, title, playing)
                                                    return SongDownloadHolder(holder, listener, context)
                                                }
                                                missingId = R.id.title_layout
                                            } else {
                                                missingId = R.id.iv_playing
                                            }
                                        }
                                    } else {
                                        missingId = R.id.audios_description
                                    }
                                } else {
                                    missingId = R.id.audio_more
                                }
                            } else {
                                missingId = R.id.audio_icon
                            }
                        } else {
                            missingId = R.id.audio_download
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    // Type 8 is the favorite-song row. It adds the liked icon and also passes
                    // title_layout and the root to AudioCellViews. missingId moves to icon_liked
                    // just before that lookup, because a null there has no else branch of its own.
                    8 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.music_favrite_song_cell, parent, false)
                        var missingId = R.id.audios_title
                        val download = ViewFinder.findViewByIdDeep(R.id.audio_download, root) as AppCompatImageView?
                        if (download != null) {
                            val icon = ViewFinder.findViewByIdDeep(R.id.audio_icon, root) as ImageView?
                            if (icon != null) {
                                val more = ViewFinder.findViewByIdDeep(R.id.audio_more, root) as AppCompatImageView?
                                if (more != null) {
                                    val description = ViewFinder.findViewByIdDeep(R.id.audios_description, root) as AppCompatTextView?
                                    if (description != null) {
                                        val title = ViewFinder.findViewByIdDeep(R.id.audios_title, root) as AppCompatTextView?
                                        if (title != null) {
                                            missingId = R.id.icon_liked
                                            val liked = ViewFinder.findViewByIdDeep(R.id.icon_liked, root) as AppCompatImageView?
                                            if (liked != null) {
                                                val playing = ViewFinder.findViewByIdDeep(R.id.iv_playing, root) as AppCompatImageView?
                                                if (playing != null) {
                                                    val titleLayout = ViewFinder.findViewByIdDeep(R.id.title_layout, root) as LinearLayoutCompat?
                                                    if (titleLayout != null) {
                                                        // The root is passed twice, once as the binding's
                                                        // root and again as a later argument, followed by
                                                        // the constant 4, all handed to AudioCellViews
                                                        // unchanged.
                                                        val layout = root as ConstraintLayout
                                                        val holder = AudioCellViews(layout, download, icon, more,
                                                                description, title, liked, playing, titleLayout,
                                                                layout, 4)
                                                        return FavoriteSongHolder(holder, listener, context)
                                                    }
                                                    missingId = R.id.title_layout
                                                } else {
                                                    missingId = R.id.iv_playing
                                                }
                                            }
                                        }
                                    } else {
                                        missingId = R.id.audios_description
                                    }
                                } else {
                                    missingId = R.id.audio_more
                                }
                            } else {
                                missingId = R.id.audio_icon
                            }
                        } else {
                            missingId = R.id.audio_download
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    // Type 11 is the ranking card. The root is cast to ConstraintLayout before any
                    // lookup, so a different root type fails with ClassCastException rather than
                    // the missing-view exception below.
                    11 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.rank_home_cell, parent, false)
                        val layout = root as ConstraintLayout
                        var missingId = R.id.title
                        val artistIcon = ViewFinder.findViewByIdDeep(R.id.artist_icon, root) as AppCompatImageView?
                        if (artistIcon != null) {
                            val artistName = ViewFinder.findViewByIdDeep(R.id.artist_name, root) as AppCompatTextView?
                            if (artistName != null) {
                                val subTitle = ViewFinder.findViewByIdDeep(R.id.sub_title, root) as AppCompatTextView?
                                if (subTitle != null) {
                                    val title = ViewFinder.findViewByIdDeep(R.id.title, root) as AppCompatTextView?
                                    if (title != null) {
                                        // RowBinding receives the root in both of its first two
                                        // slots. Mode 1 instead passes the root and a separate
                                        // content layout there.
                                        val holder = RowBinding(layout, layout, artistIcon, artistName, subTitle,
                                                title, 12)
                                        return ActionHolder(holder, listener, context)
                                    }
                                } else {
                                    missingId = R.id.sub_title
                                }
                            } else {
                                missingId = R.id.artist_name
                            }
                        } else {
                            missingId = R.id.artist_icon
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    // Type 12 is the home playlist tile with an icon, subtitle and title. It is
                    // held by SerializableImageViewHolder, which gets its own trailing-margin rule
                    // when bound.
                    12 -> {
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.home_playlist_cell, parent, false)
                        var missingId = R.id.title
                        val icon = ViewFinder.findViewByIdDeep(R.id.icon, root) as AppCompatImageView?
                        if (icon != null) {
                            val subTitle = ViewFinder.findViewByIdDeep(R.id.sub_title, root) as AppCompatTextView?
                            if (subTitle != null) {
                                val title = ViewFinder.findViewByIdDeep(R.id.title, root) as AppCompatTextView?
                                if (title != null) {
                                    val holder = SimpleRowBinding(root as ConstraintLayout, icon, subTitle, title)
                                    return SerializableImageViewHolder(holder, listener, context)
                                }
                            } else {
                                missingId = R.id.sub_title
                            }
                        } else {
                            missingId = R.id.icon
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                    else -> {
                        // Every unlisted type in mode 2, including 0, 1, 7, 13 and 14, falls back
                        // to the big radio layout and SerializableConstraintViewHolder.
                        val root = LayoutInflater.from(context)
                                .inflate(R.layout.music_result_item_big_radio, parent, false)
                        var missingId = R.id.subtitle
                        val cover = ViewFinder.findViewByIdDeep(R.id.cover, root) as AppCompatImageView?
                        if (cover != null) {
                            val subtitle = ViewFinder.findViewByIdDeep(R.id.subtitle, root) as AppCompatTextView?
                            if (subtitle != null) {
                                val title = ViewFinder.findViewByIdDeep(R.id.title, root) as AppCompatTextView?
                                if (title != null) {
                                    val holder = DataRepository(root as ConstraintLayout, cover, subtitle, title)
                                    return SerializableConstraintViewHolder(holder, listener, context)
                                }
                                missingId = R.id.title
                            }
                        } else {
                            missingId = R.id.cover
                        }
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resourceName)
                    }
                }
            }
        }


    }

    /**
     * Returns the integer that onCreateViewHolder switches on. Modes 0, 1 and any mode other than
     * 2 defer to BaseListAdapter. Mode 2 casts the item to Content and maps each listed ItemType
     * to a number, so an item that is not a Content throws ClassCastException here.
     */
    override fun getItemViewType(position: Int): Int {

        return when (viewType) {
            0 -> {
                super.getItemViewType(position)
            }
            1 -> {
                super.getItemViewType(position)
            }
            2 -> {
                // Example: a Content whose kind is ItemType.TYPE_8 gets 8 and is built as a
                // favorite-song row. A kind not listed here gets 0 and ends up in the fallback
                // layout.
                when ((getItem(position) as Content).kind) {
                    ItemType.TYPE_1 -> 1
                    ItemType.TYPE_2 -> 2
                    ItemType.TYPE_3 -> 3
                    ItemType.TYPE_4 -> 4
                    ItemType.TYPE_5 -> 5
                    ItemType.TYPE_6 -> 6
                    ItemType.TYPE_7 -> 7
                    ItemType.TYPE_8 -> 8
                    ItemType.TYPE_11 -> 11
                    ItemType.TYPE_12 -> 12
                    ItemType.TYPE_13 -> 13
                    ItemType.TYPE_14 -> 14
                    else -> 0
                }
            }
            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * Fills a holder from the item at position. The cast in each branch must match what
     * onCreateViewHolder produced for the same mode and type, or a ClassCastException follows.
     * Holders are recycled, so values such as text colour, the playing marker and the subtitle are
     * written in both branches of their condition. That way a reused view does not keep the
     * previous item's state.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // items is read once and reused for the size checks in mode 1 and in the trailing-margin
        // rules further down.
        val list = items
        when (viewType) {
            // Mode 0 binds a ParcelData playlist. The cover loads from mediaUrl with a 30000 ms
            // Glide timeout and a corner radius from dpToPx(2f), the name comes from sourceName,
            // and a count line follows.
            0 -> {
                val root = viewHolder as ViewItemHolder
                val music_ = getItem(position) as ParcelData
                val context = root.context
                val view = root.holder
                try {
                    // Any exception from starting the Glide request is caught and ignored, so the
                    // text fields below are still filled. The placeholder shows while loading and
                    // the error drawable if the load fails.
                    com.bumptech.glide.Glide.with(context).load(music_.mediaUrl).timeout(30000).apply(com.bumptech.glide.request.RequestOptions()
                            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                    RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                            .placeholder(R.mipmap.ic_playlist_default_128)
                            .error(R.drawable.shape_round_262626_r2)
                            .into(view.cover)
                } catch (e: Exception) {
                    //ignore
                }
                view.title.text = music_.sourceName
                // The number is passed to String.format as a String made from height. The
                // audio_num_str resource must therefore use a string placeholder, because a
                // numeric one would reject the argument and throw.
                val num = String.format(context.getString(R.string.audio_num_str), music_.height.toString())
                view.subtitle.text = num
            }
            // Mode 1 lays rows out at full width and gives only the last row extra bottom space,
            // and only when the list holds more than one entry. Example: with 4 items and
            // itemCount 4, position 3 gets a bottom margin of dpToPx(88f) and positions 0 to 2 get
            // none. With a single item, no margin is added.
            1 -> {
                val root = viewHolder as SerializableTextViewHolder
                // A fresh LayoutParams is built on every bind, which also drops a bottom margin
                // left on a recycled view that used to be the last row.
                val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                if (list.size > 1) {
                    if (position == itemCount - 1) {
                        params.setMargins(0, 0, 0, com.bumptech.glide.AppHelpers.dpToPx(88f))
                    }
                }
                root.itemView.layoutParams = params

                val data = getItem(position) as ParcelData
                val context = root.context
                val view = root.binding
                try {
                    // width selects the cover. Values 0, 5 and 1 set bundled images directly, and
                    // any other value loads mediaUrl through Glide. Example: width 5 shows
                    // playlist_cover_local without any Glide request.
                    val height_ = data.width
                    if (height_ == 0) {
                        (view.જ as AppCompatImageView).setImageResource(R.mipmap.playlist_cover_offline)
                    } else if (height_ == 5) {
                        (view.જ as AppCompatImageView).setImageResource(R.mipmap.playlist_cover_local)

                    } else if (height_ == 1) {
                        (view.જ as AppCompatImageView).setImageResource(R.mipmap.playlist_cover_like)

                    } else {
                        com.bumptech.glide.Glide.with(context).load(data.mediaUrl).apply(com.bumptech.glide.request.RequestOptions()
                                .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                        RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                .placeholder(R.mipmap.ic_playlist_default_128)
                                .error(R.drawable.shape_round_262626_r2)
                                .into(view.જ as AppCompatImageView)
                    }
                } catch (e: Exception) {
                    //ignore
                }
                (view.ੲ as AppCompatTextView).text = data.sourceName
                // The same rule as in mode 0 applies: height is formatted as a String argument.
                val num = String.format(context.getString(R.string.audio_num_str), data.height.toString())
                (view.భ as AppCompatTextView).text = num
            }
            else -> {
                // Every other mode dispatches on the holder's runtime type. Each check is a
                // separate if rather than an else chain, and each one casts the item at position
                // to Content.
                if (viewHolder is SerializableItemViewHolder) {
                    // applyItemMargins replaces the row's layout params before binding, so spacing
                    // depends only on position and not on what the recycled view had.
                    applyItemMargins(viewHolder, position)
                    val data_ = getItem(position) as Content
                    val context = viewHolder.context
                    val view_ = viewHolder.binding
                    // menu is set before the playing check below, which compares menu.id. The
                    // comparison therefore sees this row's item, not the one the holder showed
                    // before.
                    viewHolder.menu = data_

                    try {
                        // Content.artist is the image source here and in the other Content rows.
                        // This row uses a 60000 ms timeout, a corner radius from dpToPx(4f) and
                        // the small music-cover placeholder.
                        com.bumptech.glide.Glide.with(context)
                                .load(data_.artist)
                                .timeout(60000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(4f))))
                                .placeholder(R.mipmap.ic_music_cover_48)
                                .error(R.drawable.shape_round_262626_r4)
                                .into(view_.secondImage)

                    } catch (e: Exception) {
                        //ignore
                    }
                    // A row is highlighted in c_ffd22f26 only when a current song exists and its
                    // id equals this item's id. Otherwise main_text_color is written back, so a
                    // recycled row loses an earlier highlight.
                    if (PlaybackManager.getInstance().currentSong != null && viewHolder.menu.id == PlaybackManager.getInstance().currentSong?.id) {
                        view_.secondText.setTextColor(context.getColor(R.color.c_ffd22f26))
                    } else {
                        view_.secondText.setTextColor(context.getColor(R.color.main_text_color))
                    }
                    view_.secondText.text = data_.title
                    view_.firstText.text = data_.subtitle
                }


                // Artist rows load the picture with a corner radius from dpToPx(48f) and the
                // artist placeholder. The title goes into the binding field named recyclerView,
                // cast to AppCompatTextView.
                if (viewHolder is SerializableGroupViewHolder) {
                    applyItemMargins(viewHolder, position)
                    val viewHolder_ = viewHolder as SerializableGroupViewHolder?
                    val data = getItem(position) as Content
                    // The nullable cast followed by !! cannot fail here, because the is-check
                    // above has already proved the type.
                    val view = viewHolder_!!.binding
                    try {
                        com.bumptech.glide.Glide.with(viewHolder_.context)
                                .load(data.artist)
                                .timeout(60000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(48f))))
                                .placeholder(R.mipmap.placeholder_artist_64)
                                .error(R.drawable.shape_round_262626_r64)
                                .into(view.header as AppCompatImageView)
                    } catch (e: Exception) {
                        //ignore
                    }

                    (view.recyclerView as AppCompatTextView).text = data.title
                }
                // Album rows load the cover into secondary and write title to quaternary and
                // subtitle to tertiary, each cast to its widget type.
                if (viewHolder is ConstraintHolder) {
                    applyItemMargins(viewHolder, position)
                    val viewHolder_ = viewHolder as ConstraintHolder
                    val data = getItem(position) as Content
                    val view = viewHolder_.holder
                    try {
                        com.bumptech.glide.Glide.with(viewHolder_.context)
                                .load(data.artist)
                                .timeout(60000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(4f))))
                                .placeholder(R.mipmap.ic_playlist_default_128)
                                .error(R.drawable.shape_round_262626_r4)
                                .into(view.secondary as AppCompatImageView)
                    } catch (e: Exception) {
                        //ignore
                    }

                    (view.quaternary as AppCompatTextView).text = data.title
                    (view.tertiary as AppCompatTextView).text = data.subtitle
                }
                // Fallback rows bind the same fields as album rows. They differ only in the error
                // drawable, shape_round_262626_r8 instead of the r4 shape.
                if (viewHolder is SerializableConstraintViewHolder) {
                    applyItemMargins(viewHolder, position)
                    val viewHolder_ = viewHolder as SerializableConstraintViewHolder?
                    val data = getItem(position) as Content
                    val view = viewHolder_!!.binding
                    try {
                        com.bumptech.glide.Glide.with(viewHolder_.context)
                                .load(data.artist)
                                .timeout(60000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(4f))))
                                .placeholder(R.mipmap.ic_playlist_default_128)
                                .error(R.drawable.shape_round_262626_r8)
                                .into(view.secondary as AppCompatImageView)
                    } catch (e: Exception) {
                        //ignore
                    }

                    (view.quaternary as AppCompatTextView).text = data.title
                    (view.tertiary as AppCompatTextView).text = data.subtitle
                }
                // Ranking rows take their cover from RankingHelper.getRankingCoverRes, keyed by
                // the item id, instead of from artist. Unlike the other rows, this request sets no
                // placeholder.
                if (viewHolder is ActionHolder) {
                    applyItemMargins(viewHolder, position)
                    val viewHolder_ = viewHolder as ActionHolder
                    val data = getItem(position) as Content
                    val view = viewHolder_.binding
                    try {
                        com.bumptech.glide.Glide.with(viewHolder_.context)
                                .load(RankingHelper.getRankingCoverRes(data.id))
                                .timeout(30000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(4f))))
                                .error(R.drawable.shape_round_262626_r4)
                                .into(view.Ꮻ as AppCompatImageView)
                    } catch (e: Exception) {
                        //ignore
                    }

                    (view.ੲ as AppCompatTextView).text = data.title
                    (view.જ as AppCompatTextView).text = data.subtitle
                }
                // Playlist tiles always get a left margin from dpToPx(16f). They get a matching
                // right margin only when position > 2 and position > list.size - 2. Example: with
                // 6 items only position 5 qualifies; with 3 items positions stop at 2, so no tile
                // gets the right margin.
                if (viewHolder is SerializableImageViewHolder) {
                    val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (position > 2 && position > list.size - 2) {
                        params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, com.bumptech.glide.AppHelpers.dpToPx(16f), 0);
                    } else {
                        params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, 0, 0);
                    }
                    viewHolder.itemView.layoutParams = params

                    val viewHolder_ = viewHolder as SerializableImageViewHolder
                    val data = getItem(position) as Content
                    val view = viewHolder_.binding
                    view.secondText.text = data.title
                    // The count line passes rating to music_num_str as a getString format
                    // argument.
                    val num = viewHolder_.context.getString(R.string.music_num_str, data.rating)
                    view.firstText.text = num

                    try {
                        // sortIndex picks the cover. Values 0, 5 and 1 load bundled mipmaps
                        // through Glide with the same 2-unit rounding as remote covers, and any
                        // other value loads artist.
                        val sortIndex = data.sortIndex
                        val context = viewHolder_.context
                        val logo = view.image
                        if (sortIndex == 0) {
                            com.bumptech.glide.Glide.with(context).load(R.mipmap.playlist_cover_offline).apply(com.bumptech.glide.request.RequestOptions()
                                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                            RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                    .placeholder(R.mipmap.ic_playlist_default_128)
                                    .error(R.drawable.shape_round_262626_r2)
                                    .into(logo)
                        } else if (sortIndex == 5) {
                            com.bumptech.glide.Glide.with(context).load(R.mipmap.playlist_cover_local).apply(com.bumptech.glide.request.RequestOptions()
                                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                            RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                    .placeholder(R.mipmap.ic_playlist_default_128)
                                    .error(R.drawable.shape_round_262626_r2)
                                    .into(logo)
                        } else if (sortIndex == 1) {
                            com.bumptech.glide.Glide.with(context).load(R.mipmap.playlist_cover_like).apply(com.bumptech.glide.request.RequestOptions()
                                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                            RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                    .placeholder(R.mipmap.ic_playlist_default_128)
                                    .error(R.drawable.shape_round_262626_r2)
                                    .into(logo)
                        } else {
                            com.bumptech.glide.Glide.with(context).load(data.artist).apply(com.bumptech.glide.request.RequestOptions()
                                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                            RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                    .placeholder(R.mipmap.ic_playlist_default_128)
                                    .error(R.drawable.shape_round_262626_r2)
                                    .into(logo)
                        }
                    } catch (e: Exception) {
                        //ignore
                    }
                }
                // Favorite-song rows use the same margin rule as the playlist tiles. item is then
                // set before it is read for the liked and playing state.
                if (viewHolder is FavoriteSongHolder) {
                    val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (position > 2 && position > list.size - 2) {
                        params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, com.bumptech.glide.AppHelpers.dpToPx(16f), 0);
                    } else {
                        params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, 0, 0);
                    }
                    viewHolder.itemView.layoutParams = params
                    val viewHolder_ = viewHolder as FavoriteSongHolder
                    val data = getItem(position) as Content
                    val view = viewHolder_.binding
                    viewHolder_.item = data
                    try {
                        com.bumptech.glide.Glide.with(viewHolder_.context)
                                .load(data.artist)
                                .timeout(30000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                .placeholder(R.mipmap.ic_music_cover_48)
                                .error(R.drawable.shape_round_262626_r2)
                                .into(view.cover as ImageView)
                    } catch (e: Exception) {
                        //ignore
                    }

                    (view.title as AppCompatTextView).text = data.title
                    // The favorite table is queried by id synchronously inside onBindViewHolder on
                    // every bind. Whether a row exists decides both the liked icon's visibility
                    // and the value copied into item.explicit.
                    val like = MusicLibraryManager.getInstance().database.favoriteDao().getById(data.id)
                    if (like != null) {
                        viewHolder_.item.explicit = true
                        (view.likedIcon as AppCompatImageView).visibility = View.VISIBLE
                    } else {
                        viewHolder_.item.explicit = false
                        (view.likedIcon as AppCompatImageView).visibility = View.GONE
                    }

                    //刷新下载的状态
                    val task = MusicLibraryManager.getInstance().database.downloadDao().getById(data.id)
                    // task.sequence drives the download icon. -1 ends any animation and shows the
                    // normal icon, 0 and 1 start the download animation, and 2 ends it and shows
                    // the selected icon. A missing task behaves like -1. Any other value leaves
                    // the icon and animation as the recycled holder had them.
                    if (task != null) {
                        when (task.sequence) {
                            -1 -> {
                                // downloadAnimator is nullable, so nothing is ended when no
                                // animation has been created.
                                viewHolder_.downloadAnimator?.end()
                                (view.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                            }
                            0, 1 -> {
                                viewHolder_.startDownloadAnimation()
                            }
                            2 -> {
                                viewHolder_.downloadAnimator?.end()
                                (view.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_selected)
                            }
                        }
                    } else {
                        viewHolder_.downloadAnimator?.end()
                        (view.downloadIcon as AppCompatImageView).setImageResource(R.mipmap.icon_20_download_normal)
                    }

                    // This check runs after the download state is applied, so the icon is updated
                    // first and then hidden when areDownloadsHidden is true.
                    if (DownloadHelper.areDownloadsHidden()) {
                        (view.downloadIcon as AppCompatImageView).visibility = View.GONE
                    }
                    // The playing indicator is VISIBLE only for the current song's id and is set
                    // to GONE otherwise.
                    if (PlaybackManager.getInstance().currentSong != null && viewHolder_.item.id == PlaybackManager.getInstance().currentSong?.id) {
                        (view.playingIcon as AppCompatImageView).visibility = View.VISIBLE
                    } else {
                        (view.playingIcon as AppCompatImageView).visibility = View.GONE
                    }

                    // Subtitles that HashUtils.isEmpty reports as empty are written as null, so a
                    // recycled row does not keep the previous item's subtitle.
                    if (!HashUtils.isEmpty(data.subtitle)) {
                        (view.subtitle as AppCompatTextView).text = data.subtitle
                    } else {
                        (view.subtitle as AppCompatTextView).text = null
                    }
                }
                // Song rows with a download button follow the favorite-song flow without the liked
                // lookup: margins, song, cover, title, download state, playing marker, then
                // description.
                if (viewHolder is SongDownloadHolder) {
                    val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    if (position > 2 && position > list.size - 2) {
                        params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, com.bumptech.glide.AppHelpers.dpToPx(16f), 0);
                    } else {
                        params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), 0, 0, 0);
                    }
                    viewHolder.itemView.layoutParams = params
                    val viewHolder_ = viewHolder as SongDownloadHolder
                    val data = getItem(position) as Content
                    val view = viewHolder_.binding
                    // song is assigned here, which is why the song!! read further down cannot
                    // fail.
                    viewHolder_.song = data
                    try {
                        com.bumptech.glide.Glide.with(viewHolder_.context)
                                .load(data.artist)
                                .timeout(30000)
                                .apply(com.bumptech.glide.request.RequestOptions()
                                        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                                RoundedCorners(com.bumptech.glide.AppHelpers.dpToPx(2f))))
                                .placeholder(R.mipmap.ic_music_cover_48)
                                .error(R.drawable.shape_round_262626_r2)
                                .into(view.icon)
                    } catch (e: Exception) {
                        //ignore
                    }

                    view.title.text = data.title

                    //刷新下载的状态
                    val task = MusicLibraryManager.getInstance().database.downloadDao().getById(data.id)
                    // The download state uses the same sequence mapping as favorite rows: -1 or no
                    // task gives the normal icon, 0 and 1 animate, and 2 gives the selected icon.
                    val download_icon = view.downloadIcon
                    if (task != null) {
                        when (task.sequence) {
                            -1 -> {
                                viewHolder_.downloadAnimator?.end()
                                download_icon.setImageResource(R.mipmap.icon_20_download_normal)
                            }
                            0, 1 -> {
                                viewHolder_.startDownloadAnimation()
                            }
                            2 -> {
                                viewHolder_.downloadAnimator?.end()
                                download_icon.setImageResource(R.mipmap.icon_20_download_selected)
                            }
                        }
                    } else {
                        viewHolder_.downloadAnimator?.end()
                        download_icon.setImageResource(R.mipmap.icon_20_download_normal)
                    }

                    if (DownloadHelper.areDownloadsHidden()) {
                        download_icon.visibility = View.GONE
                    }

                    // currentSong is read once for the null check and again for the id, and the
                    // marker shows only when both checks pass.
                    val musicData = PlaybackManager.getInstance().currentSong
                    val playingIcon = view.playingIcon
                    if (musicData != null && viewHolder_.song!!.id == PlaybackManager.getInstance().currentSong?.id) {
                        playingIcon.visibility = View.VISIBLE
                    } else {
                        playingIcon.visibility = View.GONE
                    }
                    if (!HashUtils.isEmpty(data.subtitle)) {
                        view.description.text = data.subtitle
                    } else {
                        view.description.text = null
                    }
                }
            }
        }

    }

    /**
     * Sets spacing from position. Every item gets a top margin from dpToPx(10f). The first item
     * gets a left margin of 16 and a right margin of 12. The last item of a multi-item list gets a
     * right margin of 16, and the rest get 12. Example: with 5 items and itemCount 5, position 0
     * gets 16/10/12/0, positions 1 to 3 get 0/10/12/0, and position 4 gets 0/10/16/0.
     */
    fun applyItemMargins(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (position == 0) {
            params.setMargins(com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(10f), com.bumptech.glide.AppHelpers.dpToPx(12f), com.bumptech.glide.AppHelpers.dpToPx(0f));
            viewHolder.itemView.layoutParams = params
        } else if (items.size > 1 && position == itemCount - 1) {
            params.setMargins(0, com.bumptech.glide.AppHelpers.dpToPx(10f), com.bumptech.glide.AppHelpers.dpToPx(16f), com.bumptech.glide.AppHelpers.dpToPx(0f));
            viewHolder.itemView.layoutParams = params
        } else {
            params.setMargins(0, com.bumptech.glide.AppHelpers.dpToPx(10f), com.bumptech.glide.AppHelpers.dpToPx(12f), com.bumptech.glide.AppHelpers.dpToPx(0f));
            viewHolder.itemView.layoutParams = params

        }
    }
}
