/*
 * Routes asynchronous results to UI code by the numeric mode, with payload as the target and flag
 * as an extra boolean. Mode 10 feeds search results to a SearchResultAdapter2, and other modes
 * merge a Movie into a HomeFragment list. The same flag also serves as a monitor-guarded latch and
 * as a reentrancy marker in dispatch, so each instance should fill only one of these roles.
 */
package app.click;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchResultAdapter;
import app.adapter.SearchResultAdapter2;
import app.ads2.AdListenerHolder;
import app.callback.AdCallback;
import app.callback.ResultCallback;
import app.model.ChartType;
import app.model.ItemType;
import app.model.MediaItem;
import app.model.Movie;
import app.task.Task;
import ui.home.HomeFragment;

import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// One implementation shared by several callers; mode selects the behaviour.
public final class CallbackDispatcher implements ResultCallback, AdCallback {
    public int mode;
    /**
     * Cast per use: an adapter, a fragment, a Class or a Handler.
     */
    public Object payload;
    public boolean flag;
    public CallbackDispatcher(boolean hasData, String data) {
        mode = 4;
        this.flag = hasData;
        payload = data;
    }
    public CallbackDispatcher(Object callback, int data) {
        mode = data;
        payload = callback;
    }
    public CallbackDispatcher(int type, Object listener, boolean isTrue) {
        mode = type;
        payload = listener;
        flag = isTrue;
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (mode) {
            case 10: {
                SearchResultAdapter2 adapter = (SearchResultAdapter2) payload;
                adapter.loading = false;

                AdCallback callback = adapter.listener;
                if (callback != null) callback.onError(throwable);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (mode) {
            // Every mode except 10 lands here, and a null Movie or one with no items changes
            // nothing.
            default: {
                Movie movie = (Movie) value;
                if (movie != null) {
                    if (movie.items.size() > 0) {
                        HomeFragment fragment = (HomeFragment) payload;

                        boolean isAdded = false;
                        // On any entry with status TOP, the new items go to the entry at position
                        // 0, both its list and its range, and no insert happens.
                        Iterator iterator = fragment.adapter.items.iterator();
                        while (iterator.hasNext()) {
                            Movie listItem = (Movie) iterator.next();
                            if (listItem.status == ChartType.TOP) {
                                Movie firstItem = (Movie) fragment.adapter.getItem(0);
                                firstItem.items = movie.items;

                                Movie firstItem2 = (Movie) fragment.adapter.getItem(0);
                                firstItem2.range.setItems(movie.items);
                                isAdded = true;
                                break;
                            }
                        }

                        if (!isAdded) {
                            fragment.adapter.insertItem(0, movie);
                        }

                        // flag requests a scroll to the top followed by a chart load.
                        if (flag) {
                            RecyclerView recyclerView = (RecyclerView) fragment.binding.recyclerView;
                            recyclerView.scrollToPosition(0);

                            HomeFragment.loadCharts(fragment);
                        }
                    }
                }
                return;
            }
            case 10: {
                List list = (List) value;

                SearchResultAdapter2 adapter = (SearchResultAdapter2) payload;

                AdCallback callback = adapter.listener;

                if (callback != null) callback.onSuccess(list);

                // With flag set, the child adapters are rebuilt, one per result item; without it,
                // only the second child is refreshed.
                if (flag) {
                    ArrayList<SearchResultAdapter> items = new ArrayList<>();
                    for (MediaItem item : (List<MediaItem>) list) {
                        SearchResultAdapter itemAdapter = new SearchResultAdapter(adapter.context);

                        itemAdapter.listener = new AdListenerHolder(20, this, itemAdapter);

                        // A preview list longer than three is split. With five items, the child
                        // gets indexes 0 to 2 and adapter.items gets 3 and 4, both as subList
                        // views over item.items.
                        if (item.kind == ItemType.PREVIEW_LIST && item.items.size() > 3) {
                            item.enabled = true;
                            itemAdapter.setItems(item.items.subList(0, 3));

                            List remaining = item.items;
                            adapter.items = remaining.subList(3, remaining.size());
                        }

                        // A full list fills its child, and item.extra becomes the parent's keyword
                        // and the child's source tag.
                        if (item.kind == ItemType.LIST) {
                            itemAdapter.setItems(item.items);

                            String keyword = adapter.keyword = item.extra;

                            itemAdapter.setKeyword(adapter.title);
                            itemAdapter.setSourceTag(keyword);
                        }

                        items.add(itemAdapter);
                    }

                    adapter.adapters = items;

                    if (adapter.getItemCount() == 0) {
                        adapter.setItems(list);
                    }
                } else {
                    for (MediaItem item : (List<MediaItem>) list) {
                        // Needs at least two child adapters. Each LIST result replaces the items
                        // at index 1, and the last one's extra becomes the keyword.
                        if (adapter.adapters.size() > 1 && item.kind == ItemType.LIST) {
                            SearchResultAdapter resultAdapter = (SearchResultAdapter) adapter.adapters.get(1);
                            resultAdapter.setItems(item.items);

                            adapter.keyword = item.extra;
                        }
                    }
                }

                // Reached only when nothing above throws.
                adapter.loading = false;
                return;
            }
        }
    }

    public final boolean isDone() {
        switch (mode) {
            case 1:
                synchronized (this) {
                    return flag;
                }
            default:
                synchronized (this) {
                    return flag;
                }
        }
    }

    /**
     * payload must be a Class. The parsed JSON value is cast to it, and ClassCastException is
     * thrown when the value is not of that class.
     */
    public final Object parseObject(String str) throws JsonParserException {
        Class cls2 = (Class) payload;
        return cls2.cast(JsonParser.any().from(str));
    }

    /**
     * Blocks until tryOpen sets flag, re-checking after every wake-up. An interrupt ends the wait
     * with InterruptedException.
     */
    public final void await() throws InterruptedException {
        switch (mode) {
            case 1:
                synchronized (this) {
                    while (!flag) wait();
                }
                break;
            default:
                synchronized (this) {
                    while (!flag) wait();
                }
                break;
        }
    }

    /**
     * Same wait, but interrupts are swallowed until flag is set and then restored on the thread.
     */
    public final void awaitUninterruptibly() {
        switch (mode) {
            case 1:
                synchronized (this) {
                    boolean interrupted = false;
                    while (!flag) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                break;
            default:
                synchronized (this) {
                    boolean interrupted = false;
                    while (!flag) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                break;
        }
    }

    /**
     * Runs the task inline with flag marking it as running. A nested call from inside task.run,
     * allowed because monitors are reentrant, or postToHandler sends it to the Handler instead. If
     * run throws, flag stays true and later tasks are posted.
     */
    public final synchronized void dispatch(Task task, boolean postToHandler) {
        if (flag || postToHandler) {
            ((Handler) payload).obtainMessage(1, task).sendToTarget();
        } else {
            flag = true;
            task.run();
            flag = false;
        }
    }

    /**
     * Resets the latch so the next tryOpen succeeds, and wakes no waiter.
     */
    public final void close() {
        switch (mode) {
            case 1:
                synchronized (this) {
                    flag = false;
                }
                break;
            default:
                synchronized (this) {
                    flag = false;
                }
                break;
        }
    }

    /**
     * Sets the latch and wakes all waiters. It returns false when already set, so only the first
     * caller after a close gets true.
     */
    public final boolean tryOpen() {
        switch (mode) {
            case 1:
                synchronized (this) {
                    if (flag) return false;

                    flag = true;

                    notifyAll();
                    return true;
                }
            default:
                synchronized (this) {
                    if (flag) return false;

                    flag = true;

                    notifyAll();
                    return true;
                }
        }
    }
}
