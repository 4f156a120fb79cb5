package app.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callback.AdCloseCallback;
import app.callback.ItemListener;

/** A RecyclerView adapter over a list of items, with an item-tap listener and a list-loaded callback. */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public ArrayList items = new ArrayList();
    /** Told which item was tapped. */
    public AdCloseCallback listener;
    /** Told the items whenever the list changes. */
    public ItemListener callback;
    /** Whether binding the last row asks for the next page. */
    public boolean hasMore = true;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Replaces the items. */
    public void setItems(List list) {
        items = list == null ? new ArrayList() : new ArrayList(list);
        onItemsChanged();
    }

    /** Appends a page of items. */
    public void addItems(List list) {
        if (list != null) {
            items.addAll(list);
        }
        onItemsChanged();
    }

    public void removeAt(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
            if (callback != null) {
                callback.onItemsLoaded(items);
            }
        }
    }

    /** Redraws the list. */
    public void refresh() {
        onItemsChanged();
    }

    public void clear() {
        items.clear();
        onItemsChanged();
    }

    /** Redraws the list and tells the callback the current items. */
    public void onItemsChanged() {
        notifyDataSetChanged();
        if (callback != null) {
            callback.onItemsLoaded(items);
        }
    }
}
