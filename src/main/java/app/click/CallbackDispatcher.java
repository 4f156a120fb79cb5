package app.click;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchResultAdapter;
import app.adapter.SearchResultAdapter2;
import app.ads2.AdListenerHolder;
import app.callback.AdCallback;
import app.common.CommonDefaults;
import app.container.ContentExtractor;
import app.container.ExtractorContext;
import app.dispatch.JpegImageExtractor;
import app.extraction.ExtractorHolder;
import app.extraction.ResultCallback;
import app.extractor.DelegatingExtractor;
import app.media.FormatInfo;
import app.media.MimeTypeUtil;
import app.menu.MenuCallback;
import app.menu.OptionsMenu;
import app.menu.PopupController;
import app.mkv.MatroskaContainerExtractor;
import app.model.ChartType;
import app.model.ItemType;
import app.model.MediaItem;
import app.model.Movie;
import app.parse.Parser;
import app.reader.LenientReader;
import app.reader.ParseException;
import app.shared.SharedDefaults;
import app.span.SpanRenderer;
import app.task.MainHandlerCallback;
import app.task.Task;
import app.text.FilteringExtractor;
import app.text.SourceExtractor;
import app.text.TextParserFactory;
import app.text.StringDecoder;
import ui.home.HomeFragment;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// One implementation shared by several callers; mode selects the behaviour.
public final class CallbackDispatcher implements MenuCallback, ResultCallback, AdCallback {
    public int mode;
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
    public CallbackDispatcher(int type) {
        mode = type;
        switch (mode) {
            case 2: {
                payload = new androidx.work.u91e_2(0);
                return;
            }
            case 3: {
                return;
            }
            case 5: {
                payload = new Handler(Looper.getMainLooper(), new MainHandlerCallback(0));
                return;
            }
            case 6: {
                mode = 6;
                payload = SharedDefaults.INSTANCE;
                return;
            }
        }

        mode = 1;
        payload = CommonDefaults.INSTANCE;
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
    public final void onMenuClosed(OptionsMenu menu, boolean optMenu) {
        if (flag) return;
        flag = true;

        ActionMenuView actionMenuView = ((SearchSuggestionViewHolder) payload).holder.toolbar.menuView;
        if (actionMenuView != null) {
            androidx.appcompat.widget.u1003_2 actionMenuPresenter = actionMenuView.ഞ;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.ჟ();
                PopupController popup = actionMenuPresenter.ഞ;
                if (popup != null && popup.isShowing()) {
                    popup.popup.dismiss();
                }
            }
        }

        ((SearchSuggestionViewHolder) payload).windowCallback.onPanelClosed(108, menu);
        flag = false;
    }

    @Override
    public final boolean onMenuOpened(OptionsMenu menu) {
        SearchSuggestionViewHolder viewHolder = (SearchSuggestionViewHolder) payload;

        viewHolder.windowCallback.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public final void onSuccess(Object value) {
        switch (mode) {
            default: {
                Movie movie = (Movie) value;
                if (movie != null) {
                    if (movie.items.size() > 0) {
                        HomeFragment fragment = (HomeFragment) payload;

                        boolean isAdded = false;
                        Iterator iterator = fragment.adapter.items.iterator();
                        while (iterator.hasNext()) {
                            Movie listItem = (Movie) iterator.next();
                            if (listItem.status == ChartType.TOP) {
                                Movie firstItem = (Movie) fragment.adapter.getItem(0);
                                firstItem.items = movie.items;

                                Movie firstItem2 = (Movie) fragment.adapter.getItem(0);
                                firstItem2.range.setPreviewItems(movie.items);
                                isAdded = true;
                                break;
                            }
                        }

                        if (!isAdded) {
                            fragment.adapter.insertItem(0, movie);
                        }

                        if (flag) {
                            RecyclerView recyclerView = (RecyclerView) fragment.holder.recyclerView;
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

                if (flag) {
                    ArrayList<SearchResultAdapter> items = new ArrayList<>();
                    for (MediaItem item : (List<MediaItem>) list) {
                        SearchResultAdapter itemAdapter = new SearchResultAdapter(adapter.viewType);

                        itemAdapter.adHolder = new AdListenerHolder(20, this, itemAdapter);

                        if (item.kind == ItemType.PREVIEW_LIST && item.items.size() > 3) {
                            item.enabled = true;
                            itemAdapter.setPreviewItems(item.items.subList(0, 3));

                            List remaining = item.items;
                            adapter.items = remaining.subList(3, remaining.size());
                        }

                        if (item.kind == ItemType.LIST) {
                            itemAdapter.setItemList(item.items);

                            String keyword = adapter.keyword = item.extra;

                            itemAdapter.keyword = adapter.title;
                            itemAdapter.sourceTag = keyword;
                        }

                        items.add(itemAdapter);
                    }

                    adapter.adapters = items;

                    if (adapter.results.size() == 0) {
                        adapter.loadResults(list);
                    }
                } else {
                    for (MediaItem item : (List<MediaItem>) list) {
                        if (adapter.adapters.size() > 1 && item.kind == ItemType.LIST) {
                            SearchResultAdapter resultAdapter = (SearchResultAdapter) adapter.adapters.get(1);
                            resultAdapter.setItemList(item.items);

                            adapter.keyword = item.extra;
                        }
                    }
                }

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

    public final Object parseObject(String str) throws ParseException {
        LenientReader lenientReader = new LenientReader(new StringReader(str));

        Parser parser = new Parser(lenientReader, flag);
        Class cls2 = (Class) payload;
        parser.nextToken(false, false);
        Object parsed = parser.parseValue();

        if (parser.nextToken(false, false) != 0) {
            throw lenientReader.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + parser.currentToken, true, null);
        }

        if (cls2 != Object.class) {
            if (parsed == null || !cls2.isAssignableFrom(parsed.getClass())) {
                throw lenientReader.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls2.getSimpleName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), true, null);
            }
        }

        return cls2.cast(parsed);
    }

    public final ExtractorHolder createExtractorFor(int number, FormatInfo format, boolean bool, ArrayList subTitles, ExtractorContext extractorContext) {
        ContentExtractor created;

        String mimeType = format.mimeType;
        if (MimeTypeUtil.isTextMime(mimeType)) {
            if (!flag) return null;

            created = new SourceExtractor(((androidx.work.u91e_2) payload).ת(format), format);
        } else {
            int flags = 0;
            if (mimeType != null && (mimeType.startsWith("") || mimeType.startsWith("")
                    || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska")
                    || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) {
                created = new MatroskaContainerExtractor(!flag ? 3 : 1, (TextParserFactory) payload);
            } else if (Objects.equals(mimeType, "image/jpeg")) {
                created = new JpegImageExtractor(1);
            } else if (Objects.equals(mimeType, "image/png")) {
                created = new DelegatingExtractor(1);
            } else {
                if (bool) {
                    flags = 4;
                }
                created = new SpanRenderer((TextParserFactory) payload, !flag ? flags | 0x20 : flags, null, subTitles, extractorContext);
            }
        }

        ContentExtractor extractor = flag && !MimeTypeUtil.isTextMime(mimeType)
                && !(created.getImpl() instanceof SpanRenderer)
                && !(created.getImpl() instanceof MatroskaContainerExtractor)
                ? new FilteringExtractor(created, (TextParserFactory) payload) : created;

        return new ExtractorHolder(extractor, number, format);
    }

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

    public final synchronized void dispatch(Task task, boolean postToHandler) {
        if (flag || postToHandler) {
            ((Handler) payload).obtainMessage(1, task).sendToTarget();
        } else {
            flag = true;
            task.run();
            flag = false;
        }
    }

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
