/*
 * Shows search results as a vertical list of sections, each a MediaItem with a title and its own
 * nested ChildRecyclerView whose adapter comes from the adapters list at the same position.
 * onCreateViewHolder inflates search_youtube_item, gives the nested list a one-column
 * GridLayoutManager with nested scrolling on, and sets a RowClickListener on one of the binding's
 * views. showMore later hands the rows kept in items to a nested SearchResultAdapter and then
 * clears them. The nested list of the most recently created row is kept in recyclerView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.RowClickListener;
import androidx.appcompat.widget.RowBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ChildRecyclerHolder;
import app.model.ItemType;
import app.model.MediaItem;

import com.bumptech.glide.AppHelpers;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.views.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseListAdapter;
import app.callback.AdCallback;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import app.text.StringDecoder;
import util.ViewFinder;

public final class SearchResultAdapter2 extends BaseListAdapter {

    /**
     * Declares its own listener, which hides the base adapter's field of the same name;
     * onCreateViewHolder reaches the base one through super.listener.
     */
    public AdCallback listener;
    public boolean loading = false;

    public List adapters;
    /**
     * Also hides the base items field: this one holds results kept back for showMore, while the
     * rows themselves are read through getItem and super.items.
     */
    public List items;

    public String keyword = "";
    public String title = "";
    /**
     * Overwritten each time a holder is created, so it refers to the nested list of the latest
     * created row.
     */
    public ChildRecyclerView recyclerView;

    public SearchResultAdapter2(Context fragment) {

        super(fragment);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChildRecyclerHolder baseHolder = (ChildRecyclerHolder) holder;
        // Every row, last or not, gets a 20dp top margin and no bottom margin on a freshly made
        // params object.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        if (position == getItemCount() - 1) {
            params.setMargins(0, AppHelpers.dpToPx(20.0F), 0, 0);
            baseHolder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(0, AppHelpers.dpToPx(20.0F), 0, 0);
            baseHolder.itemView.setLayoutParams(params);
        }


        // Description sections are given the full screen height, changed on the same params object
        // just set on the item view.
        if (((MediaItem) getItem(position)).kind == ItemType.DESCRIPTION) {

            params.height = AppHelpers.screenHeight;
        }

        MediaItem item = (MediaItem) getItem(position);
        RowBinding binding = baseHolder.binding;

        // The header section gets extra space above its container
        if (item.kind == ItemType.HEADER) {
            LinearLayoutCompat.LayoutParams containerParams =
                    (LinearLayoutCompat.LayoutParams) ((LinearLayoutCompat) binding.Ꮻ).getLayoutParams();
            containerParams.setMargins(containerParams.leftMargin, AppHelpers.dpToPx(12.0F),
                    containerParams.rightMargin, containerParams.bottomMargin);
            ((LinearLayoutCompat) binding.Ꮻ).setLayoutParams(containerParams);
        }

        ((TextView) binding.ੲ).setText(item.title);

        // Enabled items get a background color and a visible view from the binding; disabled items
        // set that view to GONE so it takes no space.
        if (item.enabled) {
            ((LinearLayoutCompat) binding.Ꮻ).setBackgroundColor(baseHolder.context.getColor(R.color.c_0fffffff));
            ((LinearLayoutCompat) binding.ဪ).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayoutCompat) binding.ဪ).setVisibility(View.GONE);
        }

        // Position-indexed, so adapters must hold an entry for every row or get throws.
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) adapters.get(position);

        baseHolder.childRecycler.setAdapter(adapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.search_youtube_item, parent, false);
        // missingId moves forward before each of the five lookups; if footer_layout and
        // recycle_container are found but songs_more is not, the message ends with songs_more's
        // resource name.
        int missingId = R.id.footer_layout;
        LinearLayoutCompat footerLayout = (LinearLayoutCompat) ViewFinder.find(R.id.footer_layout, view);
        if (footerLayout != null) {
            missingId = R.id.recycle_container;
            LinearLayoutCompat recycleContainer = (LinearLayoutCompat) ViewFinder.find(R.id.recycle_container, view);
            if (recycleContainer != null) {
                missingId = R.id.songs_more;
                TextView songsMore = (TextView) ViewFinder.find(R.id.songs_more, view);
                if (songsMore != null) {
                    missingId = R.id.songs_recycle;
                    ChildRecyclerView songsRecycle = (ChildRecyclerView) ViewFinder.find(R.id.songs_recycle, view);
                    if (songsRecycle != null) {
                        missingId = R.id.songs_title;
                        TextView songsTitle = (TextView) ViewFinder.find(R.id.songs_title, view);
                        if (songsTitle != null) {
                            RowBinding binding = new RowBinding((LinearLayoutCompat) view, footerLayout, recycleContainer,
                                    songsMore, songsRecycle, songsTitle, 14);
                            ((ChildRecyclerView) binding.જ).setLayoutManager(new GridLayoutManager(context, 1));
                            (recyclerView = (ChildRecyclerView) binding.જ).setNestedScrollingEnabled(true);
                            ((LinearLayoutCompat) binding.ဪ).setOnClickListener(new RowClickListener(3, this, binding));
                            return new ChildRecyclerHolder(binding, super.listener, context);
                        }
                    }
                }
            }
        }
        // A view required by the layout is missing
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StringDecoder.decode(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    /** The "more" footer of a section: shows the section's remaining results (kept in items) and hides the footer. */
    public final void showMore(RowBinding binding) {
        ((LinearLayoutCompat) binding.ဪ).setVisibility(View.GONE);
        // Only a nested SearchResultAdapter receives the kept items; they are then set to null so
        // a second call adds nothing. With another adapter type or items already null, only the
        // visibility change happens.
        RecyclerView.Adapter child = ((RecyclerView) binding.જ).getAdapter();
        if (child instanceof SearchResultAdapter && items != null) {
            ((SearchResultAdapter) child).addItems(items);
            items = null;
        }
    }

    @Override
    public final void onItemsChanged() {
        // Lets the base adapter handle the change first.
        super.onItemsChanged();
        ArrayList list = super.items;
        if (list != null) {
            list.size();
        }
    }
}
