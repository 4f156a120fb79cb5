/*
 * Shows one album: its cover, title, subtitle and song list, with shuffle and play-all actions.
 * onCreate reads the album and playlist id from the arguments and registers listeners with the
 * library and playback singletons, which onDestroy removes. onCreateView binds the layout once,
 * fills the header and loads the cover through Glide. When no songs are loaded yet, it also shows
 * a spinning loading view, starts a background task built from the album, and attaches a
 * concatenated adapter with content rows above the songs. onClick turns header taps into queue
 * changes, analytics events and an ad request.
 */
package app.ui.subalbum;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.MultiKindHolder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.uband.mp3.and.R;

import app.adapter.SearchResultAdapter3;
import app.adapter.TaskCallback;
import app.ads3.AdManager;
import app.ads3.ContentAdapter;
import base.BaseFragment;
import app.click.ClickHandler;
import app.core.Logger2;
import app.databinding.SubAlbumBinding;
import app.emptyview.EmptyViewBinding;
import app.image.BackgroundImageListener;
import com.bumptech.glide.load.Transformation;
import app.model.Content;
import app.model.ContentDetail;
import app.music.util.AnalyticsUtils;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import app.playlist.LoaderEntry;
import app.schedulers.WorkerSchedulers;
import com.bumptech.glide.request.BaseRequestOptions;
import app.image.RequestOptionsBuilder;
import app.rx.RetryObservable;
import app.rx.ScheduledObservable;
import app.rx.TaskObservable;
import app.loader.PageLoader;
import app.text.StringDecoder;
import app.transform.CenterCropTransform;
import app.image.RoundedCornersTransform;
import app.ui.header.MediaEventRelay;
import app.ui.holders.ObjectCarrier;
import util.ViewFinder;
import ads.tracking.EventKeyConstants;
import download.ItemCallback;
import download.NetworkListener;
import scheduler.android.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * State is kept across view re-creation: binding, songLoader, adapter and loadingAnimator are
 * reused by onCreateView instead of being rebuilt each time.
 */
public class SubAlbumFragment
        extends BaseFragment
        implements View.OnClickListener {
    /**
     * Read from the arguments with an empty-string default, then passed to the song adapter and to
     * each analytics event.
     */
    public String playlistId;
    public ContentDetail album;
    public SubAlbumBinding binding;
    public NetworkListener mediaListener;
    public ObjectAnimator loadingAnimator;
    public ObjectCarrier playerListener;
    public ContentAdapter adapter;
    public SearchResultAdapter3 songLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments. The
        // album must be present, because onCreateView reads its title, subtitle and artist
        // directly.
        this.album = requireArguments().getParcelable(EventKeyConstants.EVENT_KEY_04);
        this.playlistId = requireArguments().getString(EventKeyConstants.EVENT_KEY_08, "");
        // Both listeners are registered here rather than in onCreateView, so they live for the
        // whole fragment and match their removal in onDestroy.
        this.mediaListener = new NetworkListener(this, 1);
        MusicLibraryManager.getInstance().addListener(this.mediaListener);
        this.playerListener = new ObjectCarrier(this, 2);
        PlaybackManager.getInstance().addListener(this.playerListener);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        bind:
        {
            // The binding is built only on the first call; later calls reuse the existing views,
            // so changes to the lookup chain below must keep this guard.
            if (this.binding == null) {
                View root = inflater.inflate(R.layout.fragment_sub_alubum, container, false);
                // missingId always holds the id being looked up at that moment, so a null lookup
                // falls through to the exception naming the first missing child. For example, a
                // layout lacking playlist_title gets past the cover and subtitle lookups, then
                // reports playlist_title.
                int missingId = R.id.blur_bg;
                View blurBg = ViewFinder.find(R.id.blur_bg, root);
                if (blurBg != null) {
                    missingId = R.id.empty_layout;
                    View emptyView = ViewFinder.find(R.id.empty_layout, root);
                    if (emptyView != null) {
                        EmptyViewBinding emptyLayout = EmptyViewBinding.bind(emptyView);
                        missingId = R.id.header_layout;
                        View headerView = ViewFinder.find(R.id.header_layout, root);
                        if (headerView != null) {
                            MediaEventRelay headerLayout = MediaEventRelay.bind(headerView);
                            missingId = R.id.header_recycle;
                            View headerRecycleView = ViewFinder.find(R.id.header_recycle, root);
                            if (headerRecycleView != null) {
                                MultiKindHolder headerRecycle = MultiKindHolder.bindPlayAll(headerRecycleView);
                                missingId = R.id.loading_layout;
                                LinearLayoutCompat loadingLayout =
                                        (LinearLayoutCompat) ViewFinder.find(R.id.loading_layout, root);
                                if (loadingLayout != null) {
                                    missingId = R.id.loading_view;
                                    LottieAnimationView loadingView =
                                            (LottieAnimationView) ViewFinder.find(R.id.loading_view, root);
                                    if (loadingView != null) {
                                        missingId = R.id.main_content;
                                        ConsecutiveScrollerLayout mainContent =
                                                (ConsecutiveScrollerLayout) ViewFinder.find(R.id.main_content, root);
                                        if (mainContent != null) {
                                            missingId = R.id.playlist_cover;
                                            AppCompatImageView playlistCover =
                                                    (AppCompatImageView) ViewFinder.find(R.id.playlist_cover, root);
                                            if (playlistCover != null) {
                                                missingId = R.id.playlist_cover_bg;
                                                AppCompatImageView playlistCoverBg =
                                                        (AppCompatImageView) ViewFinder.find(R.id.playlist_cover_bg, root);
                                                if (playlistCoverBg != null) {
                                                    missingId = R.id.playlist_sub_title;
                                                    AppCompatTextView playlistSubTitle =
                                                            (AppCompatTextView) ViewFinder.find(R.id.playlist_sub_title, root);
                                                    if (playlistSubTitle != null) {
                                                        missingId = R.id.playlist_title;
                                                        AppCompatTextView playlistTitle =
                                                                (AppCompatTextView) ViewFinder.find(R.id.playlist_title, root);
                                                        if (playlistTitle != null) {
                                                            missingId = R.id.recyclerview;
                                                            RecyclerView recyclerView =
                                                                    (RecyclerView) ViewFinder.find(R.id.recyclerview, root);
                                                            if (recyclerView != null) {
                                                                // setup must run before the break, because the code
                                                                // after the labeled block reads this.binding.
                                                                setup(new SubAlbumBinding(
                                                                        (ConstraintLayout) root, blurBg, emptyLayout,
                                                                        headerLayout, headerRecycle, loadingLayout,
                                                                        loadingView, mainContent, playlistCover,
                                                                        playlistCoverBg, playlistSubTitle,
                                                                        playlistTitle, recyclerView));
                                                                break bind;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A required child view is missing from the layout.
                String resourceName = root.getResources().getResourceName(missingId);
                // A broken layout fails here at creation, with the resource name in the message,
                // instead of failing later on a null view.
                throw new NullPointerException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
            }
        }

        // The header copy of the title is filled now but starts invisible, so at first only the
        // large title below shows it.
        MediaEventRelay view = (MediaEventRelay) this.binding.headerLayout;
        ((AppCompatTextView) view.state).setText(album.title);
        ((AppCompatTextView) view.state).setVisibility(View.INVISIBLE);
        ((AppCompatImageView) view.eventListener).setOnClickListener(new ClickHandler(this, 18));

        ConsecutiveScrollerLayout mainLayout = (ConsecutiveScrollerLayout) this.binding.mainContent;
        mainLayout.setOnStickyChangeListener(new TaskCallback(this, 10));

        // Any exception while filling the titles or starting the cover load is logged and
        // swallowed, so the rest of the view still gets built.
        try {
            ((AppCompatTextView) this.binding.playlistTitle).setText(album.title);
            ((AppCompatTextView) this.binding.playlistSubTitle).setText(album.subtitle);

            // The cover is loaded from album.artist. Transforms apply in array order: center-crop
            // first, then corners of 4 dp converted to pixels. The default playlist icon is shown
            // if the load fails.
            com.bumptech.glide.RequestBuilder br = com.bumptech.glide.Glide.with(getContext())
                    .load(album.artist);
            BaseRequestOptions opt = new RequestOptionsBuilder();
            Transformation[] transforms = new Transformation[2];
            transforms[0] = new CenterCropTransform();
            int radius = com.bumptech.glide.AppHelpers.dpToPx(4.0F);
            transforms[1] = new RoundedCornersTransform(radius);
            ((com.bumptech.glide.RequestBuilder) br
                    .apply(opt.transform(transforms))
                    .error(R.mipmap.ic_playlist_default_128))
                    .into(this.binding.playlistCover);
        } catch (Exception e) {
            Logger2.errorWithThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        // Both header buttons route to this fragment's onClick, which tells them apart by view id.
        MultiKindHolder header = (MultiKindHolder) this.binding.headerRecycle;
        ((LinearLayoutCompat) header.Ꭾ).setOnClickListener(this);
        ((LinearLayoutCompat) header.ო).setOnClickListener(this);

        // A new loader is built when none exists or it holds no items. When songs are already
        // loaded, for example after coming back from another screen, only the rows are redrawn and
        // no new load starts.
        if (songLoader == null || songLoader.items.size() == 0) {
            songLoader = new SearchResultAdapter3(getContext(), playlistId);
            songLoader.listener = new ItemCallback(this, 12);
            LinearLayoutCompat loading = (LinearLayoutCompat) this.binding.loadingLayout;
            loading.setVisibility(View.VISIBLE);
            LottieAnimationView lottieView = (LottieAnimationView) this.binding.loadingView;
            lottieView.setImageResource(R.mipmap.ic_loading);
            // Created once and restarted on each load: it runs from 0 to 359 over 1000 ms, repeats
            // without end, and is made linear by the helper call.
            if (this.loadingAnimator == null) {
                this.loadingAnimator = ObjectAnimator.ofFloat(
                        lottieView,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        0.0f,
                        359.0f
                );
                this.loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                this.loadingAnimator.setDuration(1000);
                com.anythink.basead.b.SpinAnimators.makeLinear(this.loadingAnimator);
            }
            this.loadingAnimator.start();

            // The chain runs work built from the album detail on the background scheduler and
            // delivers results on the scheduler from Schedulers.getScheduler. Two dispatchers on
            // the same listener, codes 1 and 2, sit in opposite argument slots next to a no-op
            // consumer. The whole chain is wrapped for retry, then built and added to the page
            // loader.
            final PageLoader alterTask = new PageLoader(0);
            ContentDetail detail = this.album;

            BackgroundImageListener callback = new BackgroundImageListener(this, 16);
            download.CallbackAdapter adapter = new download.CallbackAdapter(detail, 11);

            ScheduledObservable background = new TaskObservable(adapter)
                    .subscribeOn(WorkerSchedulers.BACKGROUND);
            app.task2.Scheduler mainThread = Schedulers.getScheduler();
            ScheduledObservable ao = new ScheduledObservable(background, mainThread, 0);

            app.callback.CallbackDispatcher dispatcher =
                    new app.callback.CallbackDispatcher(callback, 1);
            io.reactivex.rxjava3.functions.Consumer emptyCallback = Functions.emptyConsumer();
            app.rx.MappedObservable mapped =
                    new app.rx.MappedObservable(ao, emptyCallback, dispatcher);
            dispatcher = new app.callback.CallbackDispatcher(callback, 2);
            mapped =
                    new app.rx.MappedObservable(mapped, dispatcher, emptyCallback);

            RetryObservable retryObservable = new RetryObservable(
                    mapped,
                    new com.applovin.impl.sdk.ad.FinishLogAction(10)
            );
            alterTask.add(retryObservable.build());

            Context context = getContext();
            // ConcatAdapter keeps array order, so the content adapter's rows appear above the
            // songs; the adapter field keeps a reference to that content adapter.
            RecyclerView.Adapter[] collections = new RecyclerView.Adapter[2];
            collections[0] = this.adapter = new ContentAdapter(context, 1);
            collections[1] = this.songLoader;
            androidx.recyclerview.widget.ConcatAdapter concatAdapter = new androidx.recyclerview.widget.ConcatAdapter(collections);
            ((RecyclerView) this.binding.recyclerView).setAdapter(concatAdapter);
        } else {
            // Reuse path: the existing loader already holds songs, so its rows are only redrawn
            // against the current views.
            this.songLoader.notifyDataSetChanged();
        }
        return (ConstraintLayout) this.binding.root;
    }

    /**
     * Stores the binding before anything reads it, shows a song count of zero until data arrives,
     * and gives the list a one-column grid, which lays rows out as a single vertical list.
     */
    private void setup(SubAlbumBinding binding) {
        this.binding = binding;
        ((AppCompatTextView) binding.playlistSubTitle).setText(
                String.format(getString(R.string.audio_num_str), String.valueOf(0))
        );
        RecyclerView rc = (RecyclerView) binding.recyclerView;
        rc.setLayoutManager(new GridLayoutManager(getActivity(), 1));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        if (id == R.id.header_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.player_random) {
            // Shuffle replaces the playback queue with all loaded songs in shuffled order, then
            // redraws the list. The event is logged only when playback has a current song, pairing
            // that song's id with the playlist id.
            PlaybackManager.getInstance().setShuffledQueue(this.songLoader.items);
            this.songLoader.refresh();

            if (PlaybackManager.getInstance().currentSong != null) {
                AnalyticsUtils.logEventWithTwoParams(
                        PlaybackManager.getInstance().currentSong.id,
                        this.playlistId
                );
            }

            // The ad request runs on every shuffle tap, whatever the queue state.
            AdManager.getInstance()
                    .showAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
        } else if (id == R.id.play_all) {
            // Play-all starts the queue at index 0 and logs the first song's id. With no songs it
            // changes no queue and logs nothing, but the ad request below still runs.
            if (this.songLoader.items != null && this.songLoader.items.size() > 0) {
                PlaybackManager.getInstance().setQueue(0, this.songLoader.items);
                this.songLoader.refresh();

                AnalyticsUtils.logEventWithTwoParams(
                        ((Content) this.songLoader.getItem(0)).id,
                        this.playlistId
                );
            }

            AdManager.getInstance()
                    .showAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Unregisters both listeners added in onCreate, so the singletons stop calling back into
        // this fragment.
        if (this.mediaListener != null) {
            MusicLibraryManager.getInstance().removeListener(this.mediaListener);
        }
        PlaybackManager.getInstance().removeListener(this.playerListener);
    }

    /**
     * The binding is kept when the view is destroyed, which is what lets onCreateView reuse it on
     * the next call.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
