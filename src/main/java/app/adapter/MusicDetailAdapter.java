/*
 * Binds a vertical list whose rows each host a nested RecyclerView, plus expandable description
 * rows. The viewType given to the constructor picks the mode. Mode 0 binds Movie items, turning
 * each item's kind into a row type and inflating either a description row or a titled section with
 * a nested list. Any other mode binds MediaItem items into grid sections. In both modes a row
 * shows the adapter at the same index of the adapters list, so that list must line up with the
 * items, and the last row of a list with two or more items gets an 88dp bottom margin.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.CategoryHolder;
import app.adapter2.GridHolder;
import app.adapter2.ListSectionViewHolder;
import app.db.binding.ArtistMusicItemBinding;
import app.db.binding.MusicDecriptionItemBinding;
import app.model.ItemType;
import app.model.MediaItem;
import app.model.Movie;

import com.bumptech.glide.AppHelpers;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.views.ExpandTextView;

import java.util.ArrayList;
import java.util.List;

import search.GridBinding;
import app.base.BaseListAdapter;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import app.text.StringDecoder;
import util.ViewFinder;

public final class MusicDetailAdapter extends BaseListAdapter {
    /**
     * Child adapters indexed like the items; onBindViewHolder hands the one at a row's position to
     * that row's nested list.
     */
    private final List adapters;
    /**
     * Mode chosen at construction: 0 for Movie rows with typed layouts, any other value for
     * MediaItem grid sections. It is separate from the row type passed to onCreateViewHolder.
     */
    private final int viewType;
    public Object onLongClick;

    /**
     * Keeps the caller's list itself rather than a copy, so entries added to it later are seen
     * when rows bind.
     */
    public MusicDetailAdapter(Context context, int viewType, ArrayList adapters) {
        super(context);
        this.viewType = viewType;
        this.adapters = adapters;
    }

    @Override
    public final int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                // Maps the Movie's kind to a row type: HEADER 1, ALBUM 2, SONG 3, DESCRIPTION 4,
                // ARTIST 5, anything else 0; for example an ALBUM item yields 2.
                return ((Movie) getItem(position)).kind == ItemType.HEADER ?
                        1 : ((Movie) getItem(position)).kind == ItemType.ALBUM ? 2 : ((Movie) getItem(position)).kind == ItemType.SONG ? 3 : ((Movie) getItem(position)).kind == ItemType.DESCRIPTION ? 4 : ((Movie) getItem(position)).kind == ItemType.ARTIST ? 5 : ((Movie) getItem(position)).kind == ItemType.DESCRIPTION ? 6 : 0;
            default:
                // Outside mode 0 every row uses the base adapter's type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter adapter;
        LayoutParams params;
        switch (viewType) {
            case 0:
                // Holders built as ListSectionViewHolder are sections with a nested list; any
                // other holder in mode 0 is cast to CategoryHolder and bound as a description row.
                if (holder instanceof ListSectionViewHolder) {
                    ListSectionViewHolder baseHolder = (ListSectionViewHolder) holder;
                    Movie movie = (Movie) this.getItem(position);
                    ArtistMusicItemBinding binding = baseHolder.binding;
                    ((TextView) binding.songsTitle).setText(movie.title);
                    // Hidden with INVISIBLE rather than GONE, so the songs_more label keeps its
                    // space in the layout either way.
                    if (movie.enabled) {
                        ((TextView) binding.songsMore).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) binding.songsMore).setVisibility(View.INVISIBLE);
                    }
                    // Looked up by the row's position, so adapters needs at least as many entries
                    // as there are items or get throws.
                    adapter = (RecyclerView.Adapter) this.adapters.get(position);
                    baseHolder.recyclerView.setAdapter(adapter);
                    // A fresh params object on each bind means margins from an earlier use of a
                    // recycled view never carry over.
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Only the final row of a list with two or more items gets 16dp above and 88dp
                    // below; a single-item list gets no extra margin.
                    if (items.size() > 1 && position == getItemCount() - 1) {
                        params.setMargins(0, AppHelpers.dpToPx(16.0F), 0, AppHelpers.dpToPx(88.0F));
                    }
                    holder.itemView.setLayoutParams(params);
                } else {
                    CategoryHolder baseHolder = (CategoryHolder) holder;
                    Movie movie = (Movie) this.getItem(position);
                    MusicDecriptionItemBinding binding = baseHolder.binding;
                    ((TextView) binding.songsTitle).setText(movie.title);
                    ExpandTextView descriptionView = (ExpandTextView) binding.description;
                    // While the description is expanded its text is left as it is, so rebinding
                    // the row does not reset it.
                    if (!descriptionView.expanded) {
                        descriptionView.setOriginalText(movie.description);
                    }
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Same end-of-list rule as the section branch, with a 16dp left margin added.
                    if (items.size() > 1 && position == getItemCount() - 1) {
                        params.setMargins(AppHelpers.dpToPx(16.0F), AppHelpers.dpToPx(16.0F), 0, AppHelpers.dpToPx(88.0F));
                    }
                    holder.itemView.setLayoutParams(params);
                }
                return;

            default:
                // Grid mode: items must be MediaItem and holders GridHolder; every row gets a 20dp
                // top margin, and the last row of a multi-item list also gets 88dp below.
                GridHolder baseHolder = (GridHolder) holder;
                LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (items.size() > 1 && position == getItemCount() - 1) {
                    params1.setMargins(0, AppHelpers.dpToPx(20.0F), 0, AppHelpers.dpToPx(88.0F));
                    holder.itemView.setLayoutParams(params1);
                } else {
                    params1.setMargins(0, AppHelpers.dpToPx(20.0F), 0, 0);
                    holder.itemView.setLayoutParams(params1);
                }
                MediaItem item = (MediaItem) getItem(position);
                GridBinding binding = baseHolder.binding;
                ((TextView) binding.songsTitle).setText(item.title);
                if (item.enabled) {
                    ((TextView) binding.songsMore).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) binding.songsMore).setVisibility(View.INVISIBLE);
                }
                // Same position-indexed lookup as in mode 0.
                adapter = (RecyclerView.Adapter) adapters.get(position);
                baseHolder.recycler.setAdapter(adapter);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        // Switches on the mode field; the viewType parameter only matters in mode 0, where 6
        // selects the description layout and every other value the section layout.
        switch (this.viewType) {
            case 0: {
                if (viewType == 6) {
                    View view = LayoutInflater.from(context).inflate(R.layout.music_decription_item, parent, false);
                    // missingId is moved forward before each lookup, so when a lookup returns null
                    // it names that view; for example, if description is found but songs_title is
                    // not, the exception message ends with the songs_title resource name.
                    int missingId = R.id.description;
                    ExpandTextView description = (ExpandTextView) ViewFinder.find(R.id.description, view);
                    if (description != null) {
                        missingId = R.id.songs_title;
                        TextView songsTitle = (TextView) ViewFinder.find(R.id.songs_title, view);
                        if (songsTitle != null) {
                            MusicDecriptionItemBinding binding = new MusicDecriptionItemBinding((LinearLayoutCompat) view, description, songsTitle, 16);
                            // Gives the expandable text the width it lays out in: screen width
                            // minus 40dp, e.g. 1080px minus 120px where 40dp is 120px gives 960px;
                            // it is set before the six-line limit and the suffixes.
                            int width = AppHelpers.screenWidth - AppHelpers.dpToPx(40.0F);
                            ExpandTextView descriptionView = (ExpandTextView) binding.description;
                            descriptionView.textWidth = width;
                            descriptionView.setMaxLines(6);
                            ((ExpandTextView) binding.description).setHasAnimation(false);
                            ((ExpandTextView) binding.description).setCloseSuffix(context.getString(R.string.unexpand));
                            ((ExpandTextView) binding.description).setOpenSuffix(context.getString(R.string.expand));
                            ((ExpandTextView) binding.description).setOpenSuffixColor(context.getColor(R.color.c_c5c9e8));
                            ((ExpandTextView) binding.description).setCloseSuffixColor(context.getColor(R.color.c_c5c9e8));
                            return new CategoryHolder(binding, context);
                        }
                    }
                    // A view required by the layout is missing
                    String resourceName = view.getResources().getResourceName(missingId);
                    // Reaching this line means one of the lookups above returned null; the message
                    // ends with that view's resource name.
                    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})
                            .concat(resourceName));
                }
                // Any mode-0 row type other than 6 uses the section layout with its three required
                // views.
                View view = LayoutInflater.from(context).inflate(R.layout.artist_music_item, parent, false);
                int missingId = R.id.songs_more;
                TextView songsMore = (TextView) ViewFinder.find(R.id.songs_more, view);
                if (songsMore != null) {
                    missingId = R.id.songs_recycle;
                    RecyclerView songsRecycle = (RecyclerView) ViewFinder.find(R.id.songs_recycle, view);
                    if (songsRecycle != null) {
                        missingId = R.id.songs_title;
                        TextView songsTitle = (TextView) ViewFinder.find(R.id.songs_title, view);
                        if (songsTitle != null) {
                            ArtistMusicItemBinding binding = new ArtistMusicItemBinding((LinearLayoutCompat) view, songsMore, songsRecycle, songsTitle);
                            // The holder gets the row type from the parameter, not the mode field
                            // used by the switch.
                            return new ListSectionViewHolder(binding, viewType, listener, context);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
            }
            default: {
                // Grid mode inflates search_music_item and checks the same three views, in the
                // same order, as the section layout.
                View view = LayoutInflater.from(context).inflate(R.layout.search_music_item, parent, false);
                int missingId = R.id.songs_more;
                TextView songsMore = (TextView) ViewFinder.find(R.id.songs_more, view);
                if (songsMore != null) {
                    missingId = R.id.songs_recycle;
                    RecyclerView songsRecycle = (RecyclerView) ViewFinder.find(R.id.songs_recycle, view);
                    if (songsRecycle != null) {
                        missingId = R.id.songs_title;
                        TextView songsTitle = (TextView) ViewFinder.find(R.id.songs_title, view);
                        if (songsTitle != null) {
                            GridBinding binding = new GridBinding((LinearLayoutCompat) view, songsMore, songsRecycle, songsTitle);
                            return new GridHolder(binding, listener, context);
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
            }
        }
    }

}
