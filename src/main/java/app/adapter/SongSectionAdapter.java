/*
 * Shows a home feed as a vertical list of sections, each a Movie whose items are shown by its own
 * nested MusicListAdapter in a horizontal grid of one, two or three rows. setItems and insertItem
 * attach that nested adapter to each section before it is shown, getItemViewType picks the row
 * count from the section's status, and onCreateViewHolder and onBindViewHolder apply it. Binding
 * the last section calls loadMore while url is non-empty and no load is running. fetchSections,
 * loadMore and hideRefresh each build an RxJava chain that fetches on
 * RegistrationHolder.registeredType and delivers on Schedulers.getScheduler() to a callback
 * holding this adapter. openItem routes a tap on a nested item to the matching screen of the
 * hosting UserActivity.
 */
package app.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.PairHolder;
import com.uband.mp3.and.R;

import app.adapter2.SectionViewHolder;
import base.BaseFragment;
import app.base.BaseListAdapter;
import app.callback.CallbackConsumer;
import app.callback.FetchTask;
import app.callback.PipelineBuilder;
import app.text.StringDecoder;
import app.core.HashUtils;
import app.core.Logger2;
import data.records.MetricsRecord;
import app.db.binding.CategoryBinding;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.loader.PageLoader;
import app.media.util.MediaUtilsKt;
import app.model.ChartType;
import app.model.Content;
import app.model.ContentDetail;
import app.model.ItemType;
import app.model.Movie;
import app.musicmenu.PlaybackManager;
import app.observable.CallableObservable;
import app.observable.CallbackObservable;
import app.observable.FinallyObservable;
import app.observable.SchedulingObservable;
import app.single.CallableSingle;
import app.single.SchedulingSingle;
import app.store.SingleResultConsumer;
import app.task.MultiTaskCallable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.files.CrashReportService;
import holders.RegistrationHolder;
import scheduler.android.Schedulers;

import java.util.List;
import java.util.Objects;

import data.records.ParcelData;
import huam.hero.offline.roplix.ui.UserActivity;
import source.RequestSource;

public final class SongSectionAdapter extends BaseListAdapter {
    // the playlist type of a remote playlist that pages (PlaylistFragment, ParcelData.width)
    public static final int PAGED_PLAYLIST = 4;
    /**
     * Address of the next page; while it is empty, binding never triggers loadMore.
     */
    public String url;
    /**
     * The fragment whose activity openItem casts to UserActivity to open screens.
     */
    public final BaseFragment listener;
    /**
     * Handed to the task that hideRefresh runs; it must be set before that call.
     */
    public MetricsRecord source;
    public boolean ready;
    /**
     * Set when loadMore starts and checked under the adapter's lock before a bind-triggered load.
     */
    public boolean loading;
    /**
     * Lets hideRefresh run its work at most once per adapter.
     */
    public boolean dismissed;
    public boolean selected;

    public SongSectionAdapter(Context context, BaseFragment baseFragment) {
        super(context);
        this.url = "";
        this.ready = false;
        this.loading = false;
        this.dismissed = false;
        this.selected = false;
        this.listener = baseFragment;
    }

    /** The first load of the feed, when paging brought nothing. */
    public static void startInitialLoad(SongSectionAdapter adapter) {
        fetchSections(adapter);
    }

    // Runs a one-off section request whose subscription is kept in its own task group.
    public static void fetchSections(SongSectionAdapter adapter) {
        // The start time is captured before the chain is built and handed to the callback along
        // with the adapter.
        long currentTimeMillis = System.currentTimeMillis();
        Disposable[] handles = new Disposable[1];
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        androidx.recyclerview.widget.SectionsFetchCallback callback = new androidx.recyclerview.widget.SectionsFetchCallback(adapter,
                currentTimeMillis);
        // The fetch runs on RegistrationHolder.registeredType and its outcome is observed on
        // Schedulers.getScheduler(), so the consumers run there.
        FetchTask fetchTask = new FetchTask(path, 4);
        SchedulingObservable subscribed = new CallableObservable(fetchTask).subscribeOn(RegistrationHolder.registeredType);
        Scheduler scheduler = Schedulers.getScheduler();
        SchedulingObservable observed = new SchedulingObservable(subscribed, scheduler, 0);
        CallbackConsumer onResult = new CallbackConsumer(callback, 17);
        Consumer<Object> emptyAction;
        // Each CallbackObservable layer fills one of its two consumer slots and leaves the other
        // as the no-op consumer: this layer routes through the callback with code 17, the next one
        // with code 18.
        CallbackObservable withResult = new CallbackObservable(observed, emptyAction = Functions.emptyConsumer(), onResult);
        CallbackConsumer onError = new CallbackConsumer(callback, 18);
        CallbackObservable withError = new CallbackObservable(withResult, onError, emptyAction);
        com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(18);
        // Subscribing here starts the request; FinishLogAction(18) is attached as the final step
        // of the chain.
        handles[0] = new FinallyObservable(withError, finallyAction).subscribe();
        CompositeDisposable taskGroup = new CompositeDisposable();
        Disposable handle = handles[0];
        // A null handle throws NullPointerException with this message before it reaches the group.
        Objects.requireNonNull(handle, "A Disposable in the disposables array is null");
        taskGroup.add(handle);
    }

    @Override
    public final void setItems(List list) {
        List<Movie> list2 = list;
        // Each section gets its nested adapter before the base class stores the list, so a bind
        // never finds range unset; every element must be a Movie.
        for (Movie movie : list2) {
            movie.range = createSectionAdapter(movie);
        }
        super.setItems(list2);
    }

    // 3: three-row grid, 2: two-row grid, 1: single row.
    @Override
    public final int getItemViewType(int i) {
        // GRID and WIDE_GRID share the three-row layout; every other status, REFRESHABLE included,
        // falls through to a single row.
        if (((Movie) getItem(i)).status == ChartType.GRID || ((Movie) getItem(i)).status == ChartType.WIDE_GRID) {
            return 3;
        }
        if (((Movie) getItem(i)).status == ChartType.PAIR_GRID) {
            return 2;
        }
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context from = this.context;
        View inflate = LayoutInflater.from(from).inflate(R.layout.youtube_music_home_item, viewGroup, false);
        // i2 always holds the id currently being looked up, so when a view is missing the nested
        // checks fall through and the exception below names that resource.
        int i2 = R.id.refresh_icon;
        ImageView imageView = (ImageView) MediaUtilsKt.findViewByIdDeep(R.id.refresh_icon, inflate);
        if (imageView != null) {
            i2 = R.id.refresh_layout;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) MediaUtilsKt.findViewByIdDeep(R.id.refresh_layout, inflate);
            if (linearLayoutCompat != null) {
                i2 = R.id.refresh_title;
                AppCompatTextView appCompatTextView = (AppCompatTextView) MediaUtilsKt.findViewByIdDeep(R.id.refresh_title, inflate);
                if (appCompatTextView != null) {
                    i2 = R.id.songs_recycle;
                    RecyclerView recyclerView = (RecyclerView) MediaUtilsKt.findViewByIdDeep(R.id.songs_recycle, inflate);
                    if (recyclerView != null) {
                        i2 = R.id.songs_strapline;
                        TextView textView = (TextView) MediaUtilsKt.findViewByIdDeep(R.id.songs_strapline, inflate);
                        if (textView != null) {
                            i2 = R.id.songs_title;
                            TextView textView2 = (TextView) MediaUtilsKt.findViewByIdDeep(R.id.songs_title, inflate);
                            if (textView2 != null) {
                                CrashReportService channelSubAlbumCellBinding = new CrashReportService(
                                        (LinearLayoutCompat) inflate,
                                        imageView,
                                        linearLayoutCompat,
                                        appCompatTextView,
                                        recyclerView,
                                        textView,
                                        textView2,
                                        15
                                );
                                // The view type becomes the row count of a horizontal
                                // GridLayoutManager (orientation 0): type 2 gives 2 rows, type 3
                                // gives 3, anything else 1.
                                if (i != 2) {
                                    if (i != 3) {
                                        ((RecyclerView) channelSubAlbumCellBinding.recyclerView).setLayoutManager(new GridLayoutManager(from, 1, 0, false));
                                    } else {
                                        ((RecyclerView) channelSubAlbumCellBinding.recyclerView).setLayoutManager(new GridLayoutManager(from, 3, 0, false));
                                    }
                                } else {
                                    ((RecyclerView) channelSubAlbumCellBinding.recyclerView).setLayoutManager(new GridLayoutManager(from, 2, 0, false));
                                }
                                Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return new SectionViewHolder(channelSubAlbumCellBinding, this, from);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message ends with the missing view's
        // resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SectionViewHolder productViewHolder = (SectionViewHolder) viewHolder;
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        // Margins depend on position: the first section has none, the others have 20dp on top, and
        // the last one also gets 88dp at the bottom when there are two or more sections.
        if (i == 0) {
            layoutParams.setMargins(0, 0, 0, com.bumptech.glide.AppHelpers.dpToPx(0.0f));
            productViewHolder.itemView.setLayoutParams(layoutParams);
        } else if (this.items.size() <= 1 || i != getItemCount() - 1) {
            if (((Movie) getItem(i)).kind == ItemType.SECTION) {
                layoutParams.setMargins(0, com.bumptech.glide.AppHelpers.dpToPx(20), 0, 0);
            } else {
                layoutParams.setMargins(0, com.bumptech.glide.AppHelpers.dpToPx(20), 0, 0);
            }
            productViewHolder.itemView.setLayoutParams(layoutParams);
        } else {
            if (((Movie) getItem(i)).kind == ItemType.SECTION) {
                layoutParams.setMargins(0, com.bumptech.glide.AppHelpers.dpToPx(20), 0, com.bumptech.glide.AppHelpers.dpToPx(88.0f));
            } else {
                layoutParams.setMargins(0, com.bumptech.glide.AppHelpers.dpToPx(20), 0, com.bumptech.glide.AppHelpers.dpToPx(88.0f));
            }
            productViewHolder.itemView.setLayoutParams(layoutParams);
        }
        // A pair-grid section with exactly one item drops to one row; otherwise the span is set
        // back to 2, since holders are recycled between sections.
        if (getItemViewType(i) == 2) {
            if (((Movie) getItem(i)).items.size() == 1) {
                ((GridLayoutManager) productViewHolder.recyclerView.getLayoutManager()).setSpanCount(1);
            } else {
                ((GridLayoutManager) productViewHolder.recyclerView.getLayoutManager()).setSpanCount(2);
            }
        }
        String str = Logger2.defaultTag;
        Logger2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        Movie info = (Movie) getItem(i);
        // The strapline is hidden for an empty subtitle and shown otherwise; both states are set
        // explicitly because a recycled holder keeps its previous visibility.
        if (HashUtils.isEmpty(info.subtitle)) {
            ((TextView) productViewHolder.binding.straplineView).setVisibility(View.GONE);
        } else {
            ((TextView) productViewHolder.binding.straplineView).setVisibility(View.VISIBLE);
            ((TextView) productViewHolder.binding.straplineView).setText(info.subtitle);
        }
        // Only REFRESHABLE sections show the refresh control.
        if (info.status == ChartType.REFRESHABLE) {
            ((LinearLayoutCompat) productViewHolder.binding.refreshLayout).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayoutCompat) productViewHolder.binding.refreshLayout).setVisibility(View.GONE);
        }
        ((TextView) productViewHolder.binding.titleView).setText(info.link);
        // Uses the nested adapter prepared in setItems or insertItem rather than building one per
        // bind.
        productViewHolder.recyclerView.setAdapter(((Movie) getItem(i)).range);
        // Binding the last section asks for the next page; checking url and loading and calling
        // loadMore under the lock keeps two binds from both starting a load.
        if (i >= getItemCount() - 1) {
            Logger2.debug(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            synchronized (this) {
                if (!HashUtils.isEmpty(this.url) && !this.loading) {
                    loadMore(false);
                }
            }
        }
    }

    public final void insertItem(int i, Movie song) {
        // The nested adapter is attached before the section enters the list, as in setItems.
        song.range = createSectionAdapter(song);
        this.items.add(i, song);
        notifyItemInserted(i);
        // Positions from i to the end are rebound because margins depend on position; inserting at
        // 2 into four items gives size 5 and refreshes positions 2 to 4.
        notifyItemRangeChanged(i, this.items.size() - i);
    }

    public final void hideRefresh(boolean z, ObjectAnimator objectAnimator) {
        // The dismissed flag is set before any work, so later calls return at once even if this
        // request fails.
        if (!this.dismissed) {
            this.dismissed = true;
            // The animator starts only when z is true and one was passed; the same animator also
            // goes to the result holder.
            if (z && objectAnimator != null) {
                objectAnimator.start();
            }
            // PairHolder keeps this adapter, z and the animator, and it is the target of both the
            // success (code 4) and error (code 5) consumers below.
            PairHolder listener = new PairHolder(
                    this,
                    z,
                    objectAnimator,
                    9
            );

            PageLoader albumSyncManager = new PageLoader(0);
            MetricsRecord source = this.source;
            MultiTaskCallable fetchTask = new MultiTaskCallable(source, 8);

            CallableSingle singleJustA2 = new CallableSingle(fetchTask);
            SchedulingSingle observable = singleJustA2.subscribeOn(RegistrationHolder.registeredType);
            Scheduler scheduler = Schedulers.getScheduler();

            // The subscribe lambdas are empty because all handling happens in doOnSuccess and
            // doOnError; the handle goes into a fresh PageLoader.
            albumSyncManager.add(new SchedulingSingle(observable, scheduler, 0).doOnSuccess(new SingleResultConsumer(listener, 4))
                    .doOnError(new SingleResultConsumer(listener, 5)).subscribe(result -> { }, error -> { }));
        }
    }

    /**
     * A tapped item of a section: a chart opens as a chart playlist, a playlist as a paged one, an album or an artist
     * opens its page, and a song plays in the player, followed by the rest of the section and its related songs.
     */
    public final void openItem(BaseListAdapter section, int position) {
        Content item = (Content) section.getItem(position);
        // The hosting fragment's activity must be a UserActivity, or the cast throws.
        UserActivity activity = (UserActivity) listener.getActivity();
        // Checked first, so a playlist or chart item takes this branch even when it is also a
        // ContentDetail; a playlist gets PAGED_PLAYLIST as width, while a chart keeps its
        // sortIndex.
        if (item.sortIndex == RequestSource.CHART_PLAYLIST || item.kind == ItemType.PLAYLIST) {
            ParcelData playlist = new ParcelData();
            playlist.mimeType = item.id;
            playlist.sourceName = item.title;
            playlist.mediaUrl = item.artist;
            playlist.width = item.kind == ItemType.PLAYLIST ? PAGED_PLAYLIST : item.sortIndex;
            activity.showCategoryFragment(playlist, "");
        } else if (item instanceof ContentDetail) {
            activity.showDetailFragment((ContentDetail) item, "");
        } else if (item.kind == ItemType.ARTIST) {
            activity.showSongDetail(item, "");
        } else {
            // The player receives the tapped item together with the whole item list of its
            // section, then the home screen is shown.
            PlaybackManager.getInstance().playSong(item, section.items);
            activity.showHomeFragment();
        }
    }

    public final MusicListAdapter createSectionAdapter(Movie info) {
        // The listener, built from this adapter, the nested adapter and the section, is attached
        // before the items are set.
        MusicListAdapter adUnitLoader = new MusicListAdapter(this.context, 2);
        adUnitLoader.listener = new CategoryBinding(
                this,
                adUnitLoader,
                info
        );
        adUnitLoader.setItems(info.items);
        return adUnitLoader;
    }

    public final void loadMore(final boolean z) {
        // loading is set before the request is built, so a bind during the fetch does not start
        // another one.
        this.loading = true;
        final long currentTimeMillis = System.currentTimeMillis();
        PageLoader albumSyncManager = new PageLoader(0);
        Object pipeline = PipelineBuilder.decodedLabel;

        String loadUrl = this.url;

        // The callback receives z and the start time along with the adapter; the result and error
        // consumers reach it with codes 25 and 26.
        PlaylistLoadCallback callback = new PlaylistLoadCallback(
                this,
                z,
                currentTimeMillis
        );

        // Fetches the current url on RegistrationHolder.registeredType and observes on
        // Schedulers.getScheduler(); subscribing starts it, and FinishLogAction(7) is the final
        // step.
        CallableObservable singleJustA2 = new CallableObservable(new FetchTask(loadUrl, 0));
        SchedulingObservable singleObservableA1 = singleJustA2.subscribeOn(RegistrationHolder.registeredType);

        SchedulingObservable singleObservableA2 = new SchedulingObservable(singleObservableA1, Schedulers.getScheduler(), 0);

        SingleResultConsumer singleObservableMap = new SingleResultConsumer(callback, 25);
        Consumer<Object> emptyAction = Functions.emptyConsumer();
        CallbackObservable singleObservableA3 = new CallbackObservable(singleObservableA2, emptyAction, singleObservableMap);

        SingleResultConsumer singleObservableOnErrorReturnValue = new SingleResultConsumer(callback, 26);
        CallbackObservable singleObservableDoOnError = new CallbackObservable(singleObservableA3, singleObservableOnErrorReturnValue, emptyAction);

        com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(7);
        Disposable disposable = new FinallyObservable(singleObservableDoOnError, finallyAction).subscribe();
        albumSyncManager.add(disposable);
    }
}
