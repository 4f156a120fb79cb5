/*
 * Backs a RecyclerView whose mode is fixed by the type given at construction: 0 and 1 host a big
 * or a small native ad container, 2 a single 'add songs' row, 3 playlist song rows, and 4 album or
 * artist cells chosen by item kind. For types 0 to 2, onCreateViewHolder inflates the layout for
 * the mode and replaces the binding field with the view wrapper it creates, which onBindViewHolder
 * and loadAds later cast back. For type 0 an app-open ad is requested whenever the ad container is
 * still empty, both when the holder is created and when it is bound. Rows are sized and given
 * margins at bind time, so the last row gets extra bottom space.
 */
package app.ads3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.RowClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.ads.ConfigHolder;
import com.uband.mp3.and.R;

import java.util.ArrayList;
import java.util.List;

import app.image.RequestOptionsBuilder;
import app.image.RoundedCornersTransform;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.ads.AdViewBinder;
import app.adapter2.AddItemHolder;
import app.model.Collection2;
import app.model.Content;
import app.music.ui.ItemKind;
import app.music.ui.ItemViewHolder;
import app.music.ui.ItemViewHolder2;
import app.shared.Holder;
import app.ui.binding.ChannelSubAlbumCellBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.SongItemBinding;
import app.ui2.ActionViewHolder;
import app.core.MediaUtils;
import app.base.BaseListAdapter;
import app.callback.AdCloseCallback;
import data.records.ParcelData;
import app.text.StringDecoder;
import util.ViewFinder;

import static com.bumptech.glide.AppHelpers.dpToPx;

public final class ContentAdapter extends BaseListAdapter {
    /**
     * Mode selector read by every overridden method; it never changes after construction.
     */
    public final int type;
   /**
    * Holds a different object in each mode: a Holder for 0, a FrameBinding for 1, a ConfigHolder
    * for 2, the ParcelData passed in for 3 and the ItemKind passed in for 4. Each method casts it
    * to the type its mode expects, so a mismatched object throws ClassCastException.
    */
   public Object binding;
    // Told of a tap on the 'add songs' row (type 2).
    public AdCloseCallback clickListener;

    /**
     * Leaves binding null, which suits types 0 to 2 because onCreateViewHolder fills it. Type 4
     * needs the other constructor, since getItemViewType dereferences the binding.
     */
    public ContentAdapter(Context context, int type) {
        super(context);
        this.type = type;
     }
    public ContentAdapter(int type, Context context, Object view) {
        super(context);
        this.type = type;
       this.binding = view;
    }

    @Override
    public int getItemCount() {
        // Type 1 always shows exactly one row, the small ad slot, whatever the item list holds;
        // other types count the list.
        return type == 1 ? 1 : super.getItemCount();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (type) {
            case 0: {
                // The inflated container is stored before loadAds runs, because loadAds reads the
                // binding to check whether the container is still empty.
                View adLayout = LayoutInflater.from(context).inflate(R.layout.ad_big_native_container, parent, false);
                if (adLayout != null) {
                    this.binding = new Holder(10,((FrameLayout) adLayout),((FrameLayout) adLayout));
                        loadAds();
                    return new ActionViewHolder(this,((FrameLayout) ((Holder) this.binding).first));
                }
                else {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
            }
            case 1: {

                View adLayout = LayoutInflater.from(context).inflate(R.layout.ad_small_native_container, parent, false);
                if (adLayout != null) {
                    // The FrameBinding is kept so that loadAds can reach its container later.
                    this.binding = new FrameBinding(((FrameLayout) adLayout),((FrameLayout) adLayout),0);
                    return new ActionViewHolder(this,((FrameBinding) this.binding).root);
                }
                else {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
            }
            case 2:
            {
                View inflate = LayoutInflater.from(context).inflate(R.layout.playlist_add_music_layout, parent, false);
                if (inflate != null) {
                        // The ConfigHolder wraps the inflated LinearLayout, and that same layout
                        // becomes the holder's item view; its click is wired in onBindViewHolder.
                        this.binding = new ConfigHolder((LinearLayout) inflate, 27);
                    return new ActionViewHolder(this,((LinearLayout) ((ConfigHolder) this.binding).ภ));
                } else {
                    throw new NullPointerException(StringDecoder.decode(new byte[]{ }, new byte[]{ }));
                }
            }
            case 3:
            {
                Context context = this.context;
                View playlistAddSongsSub = LayoutInflater.from(context).inflate(R.layout.playlist_add_songs_sub, parent, false);
                // id always names the view about to be looked up, so when a lookup returns null
                // the exception at the end of this case names the missing view's resource.
                int id = R.id.audio_add;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.audio_add, playlistAddSongsSub);
                if (appCompatImageView != null) {
                    id = R.id.audios_description;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.audios_description, playlistAddSongsSub);
                    if (appCompatTextView != null) {
                        id = R.id.audios_title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.audios_title, playlistAddSongsSub);
                        if (appCompatTextView2 != null) {
                        ChannelSubAlbumCellBinding cellBinding = new ChannelSubAlbumCellBinding((ConstraintLayout) playlistAddSongsSub, appCompatImageView, appCompatTextView, appCompatTextView2,1);
                            // The holder gets the adapter's listener and context; its data is
                            // bound later through bindItem in onBindViewHolder.
                            return new AddItemHolder(cellBinding, listener, context);
                        }
                    }
                }
                throw new NullPointerException(StringDecoder.decode(new byte[]{ }, new byte[]{ }).concat(playlistAddSongsSub.getResources().getResourceName(id)));
            }
            default:
            {
                Context context = this.context;
                int id = R.id.music_title;
                // Only view types 2 and 3 build a cell here; for type 4 these come from item kinds
                // with ordinals 1 and 2.
                if (viewType == 2)
                {
                    View verifyAlbumCell = LayoutInflater.from(context).inflate(R.layout.verify_album_cell, parent, false);
                    id = R.id.music_icon;
                    ImageView imageView3 = (ImageView) ViewFinder.findViewByIdDeep(R.id.music_icon, verifyAlbumCell);
                    if (imageView3 != null)
                    {
                        id = R.id.music_irrow;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.music_irrow, verifyAlbumCell);
                        if (appCompatImageView4 != null)
                        {
                            id = R.id.music_subtitle;
                             AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.music_subtitle, verifyAlbumCell);
                            if (appCompatTextView3 != null)
                            {
                                id = R.id.music_title;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.music_title, verifyAlbumCell);
                                if (appCompatTextView4 != null)
                                {
                                    // Album cells pass 0 as the last argument and artist cells
                                    // pass 1, and the two layouts are searched for the same view
                                    // ids.
                                    SongItemBinding songBinding = new SongItemBinding((ConstraintLayout)verifyAlbumCell, imageView3, appCompatTextView3, appCompatTextView4, 0);
                                    return new ItemViewHolder(songBinding, listener, context);
                                }
                            }
                        }
                    }
                    throw new NullPointerException(StringDecoder.decode(new byte[]{ }, new byte[]{ }).concat(verifyAlbumCell.getResources().getResourceName(id)));
                }
                else if (viewType == 3)
                {
                    View verifyArtistCell = LayoutInflater.from(context).inflate(R.layout.verify_artist_cell, parent, false);
                    id = R.id.music_icon;
                    ImageView imageView5 = (ImageView) ViewFinder.findViewByIdDeep(R.id.music_icon, verifyArtistCell);
                    if (imageView5 != null)
                    {
                        id = R.id.music_irrow;
                        AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.findViewByIdDeep(R.id.music_irrow, verifyArtistCell);
                        if (appCompatImageView6 != null)
                        {
                            id = R.id.music_subtitle;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.music_subtitle, verifyArtistCell);
                            if (appCompatTextView5 != null)
                            {
                                id = R.id.music_title;
                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.findViewByIdDeep(R.id.music_title, verifyArtistCell);
                                if (appCompatTextView6 != null)
                                {

                                    SongItemBinding songBinding = new SongItemBinding((ConstraintLayout)verifyArtistCell, imageView5, appCompatTextView5, appCompatTextView6, 1);
                                    // Artist cells use ItemViewHolder2, which onBindViewHolder
                                    // binds with a rounder cover and an artist placeholder.
                                    return new ItemViewHolder2(songBinding, listener, context);
                                }
                            }
                        }
                    }
                    throw new NullPointerException(StringDecoder.decode(new byte[]{ }, new byte[]{ }).concat(verifyArtistCell.getResources().getResourceName(id)));
                }
                else
                {
                    return null;
                }
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
       switch (type) {
           case 4: {
               // Kind ordinals 1, 2 and 3 map to view types 2, 3 and 4; anything else is 1
               int i = ((ItemKind)this.binding).ordinal() + 1;
               int viewType = i!=2?i!=3?i!=4? 1:4:3:2;
               return viewType;
           }
           default:
               // Every mode other than 4 uses the base adapter's view type, which
               // onCreateViewHolder ignores for modes 0 to 3 because it switches on type alone.
               return super.getItemViewType(position);
       }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<Object> objects = items;
        switch (type) {
            case 0: {
                Holder binding = (Holder) this.binding;
                // An empty container means no ad view has been attached yet, so each bind asks for
                // an ad again while the container stays empty.
                if (binding != null && ((FrameLayout) binding.first).getChildCount() == 0) {
                    AdManager.getInstance().loadAppOpenAd(new AdViewBinder(this,3));
                }
            }
            break;
            case 1: {
            }
            break;
            case 2: {
                // A new RowClickListener is attached on every bind, replacing the previous one on
                // the recycled view.
                holder.itemView.setOnClickListener(new RowClickListener(2, this,holder));
            }
            break;
            case 3: {
                // Determine if the item is at the last index
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, dpToPx(72));

                // The last row gets an 88 dp bottom margin only when the list has at least two
                // items, so a single row gets no extra space; with three items, for example, the
                // row at position 2 gets it.
                if(objects.size()>1&& position == getItemCount() - 1) {
                    layoutParams.setMargins(dpToPx(16), 0,dpToPx(16),dpToPx(88));
                    holder.itemView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.setMargins(dpToPx(16), 0,dpToPx(16),dpToPx(0));
                    holder.itemView.setLayoutParams(layoutParams);
                }
                AddItemHolder itemHolder = (AddItemHolder) holder;
                Content content = (Content) getItem(position);
                // The binding is expected to be the ParcelData given to the three-argument
                // constructor, and it is passed along with each Content item.
                itemHolder.bindItem((ParcelData) this.binding, content);

            }
            break;
            default: {
                // Unlike type 3, the existing layout params are edited in place, so margins from
                // the layout file are kept except the bottom one.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

                if(holder instanceof ItemViewHolder) {
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    Collection2 item = (Collection2) getItem(position);
                    itemHolder.item = item;
                    final Context context = itemHolder.context;
                    // Cover art is loaded by Glide from the path MediaUtils finds for the item
                    // title, with a 30 second timeout, a center crop and 2 dp rounded corners, and
                    // the album placeholder shows until loading completes.
                    RequestBuilder request = Glide.with(context).load(MediaUtils.queryPath(context, item.title)).timeout(30000)
                            .apply(new RequestOptionsBuilder().transform(new CenterCrop(), new RoundedCornersTransform(dpToPx(2))))
                            .placeholder(R.mipmap.placeholder_album_64);
                    request.into(itemHolder.binding.cover);
                    itemHolder.binding.subtitle.setText(item.subtitle);
                    String link = itemHolder.item.link;
                    // The expression is 0 exactly when link is non-empty, so only then is the
                    // title set from link; a null or empty link leaves the title text as it was.
                    if (((link != null && !link.isEmpty()) ? 0 : 1) == 0) {
                        itemHolder.binding.title.setText(item.link);
                    }
                }
                if(holder instanceof ItemViewHolder2) {
                    ItemViewHolder2 itemHolder = (ItemViewHolder2) holder;
                    Collection2 item = (Collection2) getItem(position);
                    itemHolder.item = item;
                    final Context context = itemHolder.context;
                    RequestBuilder request = Glide.with(context).load(MediaUtils.queryPath(context, item.title)).timeout(30000)
                            .apply(new RequestOptionsBuilder().transform(new CenterCrop(), new RoundedCornersTransform(dpToPx(33))))
                            .placeholder(R.mipmap.placeholder_artist_64);
                    request.into(itemHolder.binding.cover);
                    itemHolder.binding.subtitle.setText(item.subtitle);
                    String link = itemHolder.item.link;
                    if (((link != null && !link.isEmpty()) ? 0 : 1) == 0) {
                        itemHolder.binding.title.setText(item.link);
                    }
                }

                // Same last-row rule as type 3 but with 108 dp of bottom space; other rows reset
                // it to 0, so a recycled former last row loses its margin.
                if(objects.size()>1 && position == getItemCount() - 1) {
                    layoutParams.bottomMargin = dpToPx(108);
                    holder.itemView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.bottomMargin = 0;
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
        }
    }
        /**
         * Type 0 adds the empty-string slot only while the list is empty, so it holds at most one
         * placeholder for the ad; every other type appends one on each call.
         */
        public void addPlaceholder(Object obj) {
            ArrayList<Object> objects = items;
            switch (type) {
                case 0: {
                    if (objects.size() == 0) {
                        objects.add("");
                        onItemsChanged();
                    }
                }
                break;
                default: {
                    objects.add("");
                    onItemsChanged();
                }
            }

        }
    /**
     * Both branches hand the list to setItems unchanged, so every type behaves the same here.
     */
    public void submitList(List list) {
        switch (type) {
            case 3: {
                super.setItems(list);
            }
            break;
            default: {
                super.setItems(list);
            }
        }
        }
    /**
     * Called from onCreateViewHolder just after the big container is stored, while it still has no
     * children, so type 0 makes its first request there; the same empty check in onBindViewHolder
     * may repeat it.
     */
    public void loadAds() {
        switch (type) {
            case 0: {
                Holder binding = (Holder) this.binding;
                if (binding != null && ((FrameLayout) binding.first).getChildCount() == 0) {
                    AdManager.getInstance().loadAppOpenAd(new AdViewBinder(this,3));
                }
            }
            break;
            default: {
                FrameBinding binding = (FrameBinding) this.binding;
                if (binding != null) {
                    binding.container.getChildCount();
                }
            }
        }
    }

}
