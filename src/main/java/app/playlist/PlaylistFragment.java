/*
 * Shows one playlist screen: a cover, a title and a track count above a RecyclerView, with the
 * tracks loaded by one of seven routes picked by the playlist's width value (0 to 6) from the
 * fragment arguments. onCreate reads the arguments and registers library and playback listeners,
 * and onDestroy removes them. onCreateView builds or reuses the binding and adapters, loads the
 * cover and starts the matching load. Most loads run a query on a background scheduler, hand the
 * result back on the UI thread to numbered callbacks on this fragment, and keep their subscription
 * in pageLoader so onDestroy can dispose it.
 */
package app.playlist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PlaylistPagingScrollListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.AppHelpers;
import com.facebook.LibraryQuery;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;

import java.util.ArrayList;

import app.db.binding.DataRepository;

import app.transform.CenterCropTransform;
import app.image.RoundedCornersTransform;

import app.musicmenu.PlaybackManager;

import app.ads3.ContentAdapter;

import app.util.AppUtils;

import app.adapter.TrackAdapter;
import app.ads3.AdManager;
import base.BaseFragment;
import app.callback.CallbackDispatcher;
import app.callback.PipelineBuilder;
import app.callback.PipelineFactory;
import core.Logger;
import app.core.StringUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dialog.Dialog2;
import app.handlers.ResultHandler;
import app.image.RequestOptionsBuilder;
import app.model.Content;
import app.music.util.AnalyticsUtils;
import app.offline.MusicLibraryManager;
import app.loader.PageLoader;
import app.query.SongQuery;
import app.permission.PermissionResultCallback;
import app.rx.CallableTask;
import app.rx.CallbackTask;
import app.rx.FinallyTask;
import app.rx.ScheduledTask;
import app.text.StringDecoder;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.ui.binding.FragmentSubPlaylistBinding;
import app.ui.subalbum.BackgroundTarget;
import app.ui.holders.ObjectCarrier;
import util.ViewFinder;
import app.schedulers.WorkerSchedulers;
import scheduler.android.MainSchedulers;
import ads.tracking.AdKeyConstants;
import ads.tracking.EventKeyConstants;
import ads.tracking.RankingHelper;
import data.records.ParcelData;
import download.NetworkListener;

public class PlaylistFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned 0 in the static initializer rather than at its declaration, so it is not a
     * compile-time constant and is read from this class at run time.
     */
    public static final int defaultType;

    /**
     * Created once in onCreateView and kept when the view is re-created, so its item count decides
     * in several branches whether a fetch is needed again.
     */
    public TrackAdapter listAdapter;
    /**
     * Extra section between the header and the tracks; it is created only for playlists of width
     * 2.
     */
    public ContentAdapter titleAdapter;
    /**
     * Built only once. It holds the header, the optional title section and the tracks in that
     * order, so track rows come after the header rows in list positions.
     */
    public ConcatAdapter concatAdapter;
    /**
     * Playlist from the arguments. Width picks the load route in onCreateView and the analytics
     * label in playTrack, mimeType keys the remote queries, id finds the stored record in
     * loadCoverImage and sourceName is the title.
     */
    public ParcelData playlist;
    public ContentAdapter headerAdapter;
    /**
     * Source label from the arguments, or "" when the key is absent. It is passed to TrackAdapter
     * and analytics, and playTrack can overwrite it in place.
     */
    public String sourceId;
    /**
     * Account key for the remote song queries. For width 4, whether it is empty decides between
     * loadRemoteSongs and the first-page query.
     */
    public String userId;
    /**
     * Null until showLoadingAnimation first builds it, then reused; hideLoading ends it.
     */
    public ObjectAnimator loadingAnimator;
    /**
     * Library listener added in onCreate; onDestroy removes it only when it is non-null.
     */
    public NetworkListener playerListener;
    /**
     * Kept after the view is destroyed and reused by the next onCreateView, so the same view
     * objects and their earlier setup carry over.
     */
    public FragmentSubPlaylistBinding binding;

    /**
     * Collects the load subscriptions made by onCreateView, loadRemoteSongs and loadOnlineSongs;
     * onDestroy calls dispose on it.
     */
    public final PageLoader pageLoader = new PageLoader(0);
    /**
     * Raised by loadRemoteSongs before its request is built.
     */
    public boolean isLoadingMore = false;

    /**
     * Both launchers are registered while the fragment is constructed, since the Activity Result
     * API requires registration before the fragment is created. Permission results go to
     * PermissionResultCallback with code 9.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new PermissionResultCallback(this, 9));
    /**
     * Results of an activity started through this launcher go to FragmentCallbacks with code 1.
     */
    public final ActivityResultLauncher contentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new FragmentCallbacks(this, 1));

    /**
     * Playback listener added in onCreate and removed in onDestroy.
     */
    public final ObjectCarrier playerEventListener = new ObjectCarrier(this, 7);

    static {
        defaultType = 0;
    }

    /**
     * Hides the spinner overlay and ends its animator. If showLoadingAnimation never ran, the
     * animator is null and only the layout is hidden.
     */
    public static void hideLoading(PlaylistFragment fragment) {
        fragment.binding.loadingLayout.setVisibility(View.GONE);
        Animator animator = fragment.loadingAnimator;
        if (animator != null) {
            animator.end();
        }
    }

    // Reloads the stored playlist and shows its cover, or the default cover when it has none
    public static void loadCoverImage(PlaylistFragment fragment) {
        try {
            // Reads the record by id, so a cover stored after the arguments were built is picked
            // up. A missing record or a fragment without a context throws here or below, and the
            // catch only logs it.
            ParcelData stored = MusicLibraryManager.getInstance().database.playlistDao().getPlaylist(fragment.playlist.id);
            // The assignment copies the stored URL into the in-memory playlist before it is
            // tested, so later code sees the stored value; a null or empty URL takes the
            // default-image branch.
            if (StringUtils.isEmpty(fragment.playlist.mediaUrl = stored.mediaUrl)) {
                // Foreground cover: centre-cropped with 4 dp rounded corners, over a rounded
                // placeholder shape.
                Glide
                        .with(fragment.getContext())
                        .load(R.mipmap.ic_playlist_default_128)
                        .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                        .placeholder(R.drawable.shape_round_262626_r4)
                        .into(fragment.binding.playlistCover);

                // The second request uses the application context, a 30 second timeout and a
                // radius-10 corner transform. It hands the image to BackgroundTarget with code 3
                // here and code 6 in the URL branch.
                RequestBuilder coverRequest = Glide
                        .with(fragment.getContext().getApplicationContext())
                        .load(R.mipmap.ic_playlist_default_128)
                        .timeout(30000)
                        .error(R.mipmap.ic_playlist_default_128)
                        .apply(RequestOptionsBuilder.ofTransform(new RoundedCornersTransform(10)));
                coverRequest.into(new BackgroundTarget(fragment, 3));
            } else {
                // Same pair of requests with the stored URL; errors fall back to the default image
                // in both.
                Glide
                        .with(fragment.getContext())
                        .load(fragment.playlist.mediaUrl)
                        .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                        .placeholder(R.drawable.shape_round_262626_r4)
                        .error(R.mipmap.ic_playlist_default_128)
                        .into(fragment.binding.playlistCover);

                RequestBuilder coverRequest = Glide
                        .with(fragment.getContext().getApplicationContext())
                        .load(fragment.playlist.mediaUrl)
                        .timeout(30000)
                        .error(R.mipmap.ic_playlist_default_128)
                        .apply(RequestOptionsBuilder.ofTransform(new RoundedCornersTransform(10)));
                coverRequest.into(new BackgroundTarget(fragment, 6));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(Logger.TAG, e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(Logger.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        // The playlist key is the same one onClick uses to pass the playlist to the add-songs
        // screen.
        playlist = (ParcelData) requireArguments().getParcelable(EventKeyConstants.EVENT_KEY_04);
        sourceId = requireArguments().getString(EventKeyConstants.EVENT_KEY_08, "");

        // Registered once per fragment instance rather than once per view, so they stay active
        // while the view is destroyed and re-created until onDestroy.
        playerListener = new NetworkListener(this, 7);
        MusicLibraryManager.getInstance().addListener(playerListener);
        PlaybackManager.getInstance().addListener(playerEventListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.info(Logger.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Inflates only on the first call; later calls reuse the same view tree, so everything
        // below runs again on views that were already set up.
        if (binding == null) {
            binding = FragmentSubPlaylistBinding.inflate(inflater, container);
        }
        bindClickListeners(binding);

        TrackAdapter currentAdapter = listAdapter;
        // Count shown before any load finishes: 0 on first creation, because the adapter is not
        // built yet, or the kept adapter's size on return; 12 kept tracks gives the count string
        // formatted with "12".
        int size = currentAdapter != null ? currentAdapter.items.size() : 0;
        binding.playlistSubTitle.setText(String.format(getString(R.string.audio_num_str), String.valueOf(size)));
        binding.headerTitle.setText(playlist.sourceName);
        binding.playlistTitle.setText(playlist.sourceName);

        // Adapters are built once and shared by later views, and the track adapter gets the
        // playlist as its settings.
        if (listAdapter == null) {
            listAdapter = new TrackAdapter(getContext(), sourceId);
            listAdapter.settings = playlist;
        }

        if (headerAdapter == null) {
            headerAdapter = new ContentAdapter(getContext(), 1);
        }

        // Runs only on first creation. Width 2 adds the title section, whose clicks go to
        // SongListCallback code 3, so the list reads header, title, tracks. Other widths get
        // header then tracks. A one-column grid makes the list a plain vertical one.
        if (concatAdapter == null) {
            if (playlist.width == 2) {
                titleAdapter = new ContentAdapter(getContext(), 2);
                titleAdapter.clickListener = new SongListCallback(this, 3);
                concatAdapter = new ConcatAdapter(headerAdapter, titleAdapter, listAdapter);
            } else {
                concatAdapter = new ConcatAdapter(headerAdapter, listAdapter);
            }

            binding.recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            binding.recyclerview.setAdapter(concatAdapter);
        }

        // Sticky-state changes of the main content go to FragmentCallbacks code 2, set again on
        // every view creation.
        binding.mainContent.setOnStickyChangeListener(new FragmentCallbacks(this, 2));

        ((LinearLayoutCompat) binding.headerRecycle.Ꭾ).setOnClickListener(this);
        ((LinearLayoutCompat) binding.headerRecycle.ო).setOnClickListener(this);

        // The track adapter's listener and callback are reassigned on every view creation
        // (FragmentCallbacks code 3, SongListCallback code 4).
        TrackAdapter trackAdapter = listAdapter;
        trackAdapter.listener = new FragmentCallbacks(this, 3);
        trackAdapter.callback = new SongListCallback(this, 4);

        // Picks the load route by width; a null playlist skips all cover and track loading. The
        // empty consumer fills the other handler slot of each callback stage.
        ParcelData current = playlist;
        if (current != null) {
            int type = current.width;
            io.reactivex.rxjava3.functions.Consumer emptyConsumer = Functions.emptyConsumer();
            PageLoader loader = pageLoader;
            switch (type) {
                case 0: {
                    // Offline cover
                    try {
                        Glide
                                .with(getContext())
                                .load(R.mipmap.playlist_cover_offline)
                                .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                                .error(R.mipmap.ic_playlist_default_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.TAG, e);
                    }

                    // Starts the library query twice: once through loadOnlineSongs with callback
                    // code 1, then below with code 4. Both use handler codes 10 and 11, and both
                    // subscriptions go to pageLoader.
                    loadOnlineSongs();
                    getContext();
                    FragmentCallbacks callback = new FragmentCallbacks(this, 4);
                    LibraryQuery loadTask = new LibraryQuery(3);
                    // Pipeline shape used throughout: the query runs on the background scheduler,
                    // its result moves to the UI thread, two callback stages pass it to the
                    // fragment callback under two handler codes, and a final action runs at the
                    // end. Subscribing starts it.
                    ScheduledTask backgroundTask = new CallableTask(loadTask).runOn(WorkerSchedulers.BACKGROUND);
                    Scheduler uiScheduler = MainSchedulers.uiThread();
                    ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
                    ResultHandler firstHandler = new ResultHandler(callback, 10);
                    CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstHandler);
                    ResultHandler secondHandler = new ResultHandler(callback, 11);
                    CallbackTask secondStage = new CallbackTask(firstStage, secondHandler, emptyConsumer);
                    com.smaato.sdk.core.dnsbasedresource.NoOpAction finallyAction = new com.smaato.sdk.core.dnsbasedresource.NoOpAction(29);
                    loader.add(new FinallyTask(secondStage, finallyAction).subscribe());
                    break;
                }
                case 1: {
                    // Liked songs cover
                    try {
                        Glide
                                .with(getContext())
                                .load(R.mipmap.playlist_cover_like)
                                .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                                .error(R.mipmap.ic_playlist_default_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);

                        // Background copy of the liked-songs image, sent to BackgroundTarget with
                        // code 3 like the default-cover branch of loadCoverImage.
                        RequestBuilder coverRequest = Glide
                                .with(getContext().getApplicationContext())
                                .load(R.mipmap.playlist_cover_like)
                                .timeout(30000)
                                .apply(RequestOptionsBuilder.ofTransform(new RoundedCornersTransform(10)));
                        coverRequest.into(new BackgroundTarget(this, 3));
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.TAG, e);
                    }

                    // Empties the list before every reload, so kept items are not shown next to
                    // the new result. Results go to FragmentCallbacks code 3 with handler codes 18
                    // and 19.
                    listAdapter.clear();
                    getContext();
                    FragmentCallbacks listener = new FragmentCallbacks(this, 3);
                    LibraryQuery loadTask = new LibraryQuery(5);
                    ScheduledTask backgroundTask = new CallableTask(loadTask).runOn(WorkerSchedulers.BACKGROUND);
                    Scheduler uiScheduler = MainSchedulers.uiThread();
                    ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
                    ResultHandler firstHandler = new ResultHandler(listener, 18);
                    CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstHandler);
                    ResultHandler secondHandler = new ResultHandler(listener, 19);
                    CallbackTask secondStage = new CallbackTask(firstStage, secondHandler, emptyConsumer);
                    com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(3);
                    loader.add(new FinallyTask(secondStage, finallyAction).subscribe());
                    break;
                }
                case 2: {
                    // Only width 2 shows the more button, whose click opens the options sheet in
                    // onClick.
                    binding.headerMore.setVisibility(View.VISIBLE);

                    // The item list is emptied directly, then the source pipeline refills it
                    // through SongListCallback code 5.
                    listAdapter.items.clear();

                    getContext();
                    loader.add(PipelineFactory.createPipelineFromSource(playlist, new SongListCallback(this, 5)).subscribe());
                    break;
                }
                case 3: {
                    try {
                        Glide
                                .with(getContext())
                                .load(playlist.mediaUrl)
                                .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .error(R.mipmap.ic_playlist_default_128)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.TAG, e);
                    }

                    // Fetches only when the kept adapter is empty, so returning to the screen
                    // reuses loaded tracks. The query takes userId, mimeType and the extra
                    // argument 4, and results reach FragmentCallbacks code 0 through dispatcher
                    // codes 23 and 24.
                    if (listAdapter.items.size() == 0) {
                        showLoadingAnimation();
                        FragmentCallbacks action = new FragmentCallbacks(this, 0);
                        SongQuery query = new SongQuery(userId, playlist.mimeType, 4);
                        ScheduledTask backgroundTask = new CallableTask(query).runOn(WorkerSchedulers.BACKGROUND);
                        Scheduler uiScheduler = MainSchedulers.uiThread();
                        ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
                        CallbackDispatcher firstDispatcher = new CallbackDispatcher(action, 23);
                        CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstDispatcher);
                        CallbackDispatcher secondDispatcher = new CallbackDispatcher(action, 24);
                        CallbackTask secondStage = new CallbackTask(firstStage, secondDispatcher, emptyConsumer);
                        com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(21);
                        loader.add(new FinallyTask(secondStage, finallyAction).subscribe());
                    }

                    // Logs the screen open with sourceId on every view creation, even when no
                    // fetch was needed.
                    Bundle bundleCommon = new Bundle();
                    bundleCommon.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
                    AnalyticsUtils.logEventEverywhere(bundleCommon, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 4: {
                    try {
                        Glide
                                .with(getContext())
                                .load(playlist.mediaUrl)
                                .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .error(R.mipmap.ic_playlist_default_128)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.TAG, e);
                    }

                    // the next page only once a page has named it; else the first page, below
                    if (listAdapter.items.size() == 0 && !StringUtils.isEmpty(userId)) {
                        // With a userId the paged request runs, and loadRemoteSongs raises
                        // isLoadingMore first.
                        showLoadingAnimation();
                        loadRemoteSongs();
                    }

                    // Only width 4 attaches the paging scroll listener, with code 1, and it is
                    // added again each time this branch runs.
                    binding.recyclerview.addOnScrollListener(new PlaylistPagingScrollListener(this, 1));

                    // Without a userId the same first-page query as widths 3 and 6 runs instead.
                    // The two conditions exclude each other, so at most one request starts.
                    if (listAdapter.items.size() == 0 && StringUtils.isEmpty(userId)) {
                        showLoadingAnimation();
                        FragmentCallbacks listener = new FragmentCallbacks(this, 0);
                        SongQuery query = new SongQuery(userId, playlist.mimeType, 4);
                        ScheduledTask backgroundTask = new CallableTask(query).runOn(WorkerSchedulers.BACKGROUND);
                        Scheduler uiScheduler = MainSchedulers.uiThread();
                        ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
                        CallbackDispatcher firstDispatcher = new CallbackDispatcher(listener, 23);
                        CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstDispatcher);
                        CallbackDispatcher secondDispatcher = new CallbackDispatcher(listener, 24);
                        CallbackTask secondStage = new CallbackTask(firstStage, secondDispatcher, emptyConsumer);
                        com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(21);
                        loader.add(new FinallyTask(secondStage, finallyAction).subscribe());
                    }

                    Bundle bundleCommon = new Bundle();
                    bundleCommon.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceId);
                    AnalyticsUtils.logEventEverywhere(bundleCommon, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                case 5: {
                    // Local music cover
                    try {
                        Glide
                                .with(getContext())
                                .load(R.mipmap.playlist_cover_local)
                                .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                                .error(R.mipmap.ic_playlist_default_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.TAG, e);
                    }

                    // The permission set depends on whether the device runs API 33 or later;
                    // requestMissingPermissions builds the same choice.
                    String[] PERMISSIONS = Build.VERSION.SDK_INT >= 33
                            ? new String[]{}
                            : new String[]{};

                    // When every listed permission is granted the scan starts at once; otherwise
                    // the launcher asks, and its callback handles the answer.
                    if (AppUtils.hasPermissions(getContext(), PERMISSIONS)) {
                        scanLocalMusic();
                    } else {
                        requestMissingPermissions();
                    }
                    break;
                }
                case 6: {
                    // Ranking
                    try {
                        // The cover resource is looked up from the playlist's mimeType.
                        Glide
                                .with(getContext())
                                .load(RankingHelper.getRankingCoverRes(playlist.mimeType))
                                .apply(new RequestOptionsBuilder().transform(new CenterCropTransform(), new RoundedCornersTransform(AppHelpers.dpToPx(4.0F))))
                                .error(R.mipmap.ic_playlist_default_128)
                                .placeholder(R.drawable.shape_round_262626_r4)
                                .into(binding.playlistCover);
                    } catch (Exception e) {
                        Logger.errorWithThrowable(Logger.TAG, e);
                    }

                    // Known ranking keys get the top-songs title and a subtitle from the stored
                    // country code; other keys keep the playlist name with the global label.
                    // Either way, the track-count subtitle set earlier is overwritten.
                    if (RankingHelper.isKnownKey(playlist.mimeType)) {
                        binding.playlistTitle.setText(getString(R.string.top_songs));
                        binding.playlistSubTitle.setText(RankingHelper.resolveCode(DataRepository.getInstance().getCountry2()));
                    } else {
                        binding.playlistTitle.setText(playlist.sourceName);
                        binding.playlistSubTitle.setText(getString(R.string.global));
                    }
                    // Same empty-only first-page fetch as width 3.
                    if (listAdapter.items.size() == 0) {
                        showLoadingAnimation();
                        FragmentCallbacks callback = new FragmentCallbacks(this, 0);
                        SongQuery query = new SongQuery(userId, playlist.mimeType, 4);
                        ScheduledTask backgroundTask = new CallableTask(query).runOn(WorkerSchedulers.BACKGROUND);
                        Scheduler uiScheduler = MainSchedulers.uiThread();
                        ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
                        CallbackDispatcher firstDispatcher = new CallbackDispatcher(callback, 23);
                        CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstDispatcher);
                        CallbackDispatcher secondDispatcher = new CallbackDispatcher(callback, 24);
                        CallbackTask secondStage = new CallbackTask(firstStage, secondDispatcher, emptyConsumer);
                        com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(21);
                        loader.add(new FinallyTask(secondStage, finallyAction).subscribe());
                    }
                    break;
                }
                default:
                    break;
            }
        }
        ((UserActivity) getActivity()).setNavVisible(false);
        // Returns the kept binding's root, the same view object on every call after the first; the
        // line above requires the host activity to be a UserActivity.
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes onCreate: removes the playback listener, disposes the collected load
        // subscriptions, then removes the library listener when one was created.
        PlaybackManager.getInstance().removeListener(playerEventListener);
        pageLoader.dispose();
        if (playerListener != null) {
            MusicLibraryManager.getInstance().removeListener(playerListener);
        }
    }

    /**
     * These three overrides only delegate to the base class.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onClick(View view) {
        // Dispatches by view id; ids not listed here are ignored.
        int id = view.getId();
        // Updates the play bar before leaving, then logs the back tap.
        if (id == R.id.header_back) {
            ((UserActivity) getActivity()).updatePlayBar();
            ((UserActivity) getActivity()).onBackPressed();
            Bundle bundleAnalytic = new Bundle();
            bundleAnalytic.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEventEverywhere(bundleAnalytic, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.play_all) {
            // Queues the whole list starting at index 0, refreshes the adapter and reports the
            // first track. A null or empty list skips playback but still switches home, loads an
            // ad and logs.
            ArrayList items = listAdapter.items;
            if (items != null && items.size() > 0) {
                PlaybackManager.getInstance().setQueue(0, listAdapter.items);
                listAdapter.refresh();
                playTrack(((Content) listAdapter.items.get(0)).id);
            }
            ((UserActivity) getActivity()).showHomeFragment();

            AdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());

            Bundle bundleCommon = new Bundle();
            bundleCommon.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEventEverywhere(bundleCommon, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.player_random) {
            // Same steps as play-all with a shuffled queue; playTrack reports the first item in
            // the adapter's own order.
            if (listAdapter.items.size() > 0) {
                PlaybackManager.getInstance().setShuffledQueue(listAdapter.items);
                listAdapter.refresh();
                playTrack(((Content) listAdapter.items.get(0)).id);
            }
            ((UserActivity) getActivity()).showHomeFragment();

            AdManager.getInstance().loadAd(StringDecoder.decode(new byte[]{}, new byte[]{}), new LoaderEntry());

            Bundle bundleCommon = new Bundle();
            bundleCommon.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEventEverywhere(bundleCommon, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (id == R.id.header_more) {
            // Opens fully expanded: 3 is BottomSheetBehavior's expanded state.
            Dialog2 dialog = new Dialog2(getContext(), R.style.BottomSheetDialog);
            dialog.getBehavior().setState(3);

            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_playlist_more, null, false);
            // This variable holds the id of the view being looked up, so when a lookup fails, the
            // exception below names that resource. A layout without music_title, for example,
            // throws with music_title's resource name.
            int mIdUserImgPlayer = R.id.delete_layout;
            LinearLayoutCompat arc_out = (LinearLayoutCompat) ViewFinder.find(R.id.delete_layout, view1);
            if (arc_out != null) {
                mIdUserImgPlayer = R.id.music_close;
                AppCompatImageView music_more = (AppCompatImageView) ViewFinder.find(R.id.music_close, view1);
                if (music_more != null) {
                    mIdUserImgPlayer = R.id.music_title;
                    AppCompatTextView music_title = (AppCompatTextView) ViewFinder.find(R.id.music_title, view1);
                    if (music_title != null) {
                        mIdUserImgPlayer = R.id.rename_layout;
                        LinearLayoutCompat music_play = (LinearLayoutCompat) ViewFinder.find(R.id.rename_layout, view1);
                        if (music_play != null) {
                            ConstraintLayout master = (ConstraintLayout) view1;
                            music_title.setText(playlist.sourceName);
                            // Close, rename and delete each get a listener holding the same
                            // dialog, with action codes 0, 1 and 2.
                            music_more.setOnClickListener(new DialogClickListener(this, dialog, 0));
                            music_play.setOnClickListener(new DialogClickListener(this, dialog, 1));
                            arc_out.setOnClickListener(new DialogClickListener(this, dialog, 2));
                            dialog.setContentView(master);
                            dialog.show();

                            Bundle bundleCommon = new Bundle();
                            bundleCommon.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AnalyticsUtils.logEventEverywhere(bundleCommon, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null.
            String mIdUserImgName = view1.getResources().getResourceName(mIdUserImgPlayer);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(mIdUserImgName));
        } else if (id == R.id.btn_add) {
            // Passes the current playlist under the same key that onCreate reads, then replaces
            // this screen with the add-songs fragment.
            UserActivity activity = (UserActivity) getActivity();
            ParcelData current = playlist;
            PlaylistAddSongsFragment fragment = new PlaylistAddSongsFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable(EventKeyConstants.EVENT_KEY_04, current);
            fragment.setArguments(arguments);
            activity.replaceFragment(fragment, AdKeyConstants.KEY_01);
        }
    }

    /**
     * The launch result goes to permissionLauncher's callback. The set matches the one checked in
     * onCreateView's width 5 branch.
     */
    public final void requestMissingPermissions() {
        String[] PERMISSIONS = Build.VERSION.SDK_INT >= 33
                ? new String[]{}
                : new String[]{};
        permissionLauncher.launch(PERMISSIONS);
    }

    /**
     * Back, more and the empty-state add button all route to onClick. Called on every view
     * creation, so a reused binding gets its listeners set again.
     */
    public final void bindClickListeners(FragmentSubPlaylistBinding binding) {
        binding.headerBack.setOnClickListener(this);
        binding.headerMore.setOnClickListener(this);
        ((AppCompatTextView) binding.emptyPlaylistLayout.btnAdd).setOnClickListener(this);
    }

    // Reports the played track together with the source it was started from
    public final void playTrack(String id) {
        // Widths 0 and 1 log fixed labels. Widths 2 to 6 log sourceId after up to two label
        // replacements, and these stay in the field for later calls and for TrackAdapter's copy
        // only if it reads the field again.
        switch (playlist.width) {
            case 0:
                AnalyticsUtils.logEventWithTwoParams(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 1:
                AnalyticsUtils.logEventWithTwoParams(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(sourceId)) {
                    sourceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(sourceId)) {
                    sourceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AnalyticsUtils.logEventWithTwoParams(id, sourceId);
                break;
            default:
                break;
        }
    }

    /**
     * Requests remote songs with the extra argument 2. Results go to FragmentCallbacks code 1
     * through dispatcher codes 11 and 12, then finish with action 15, and the subscription joins
     * pageLoader.
     */
    public final void loadRemoteSongs() {
        isLoadingMore = true;

        Object result = PipelineBuilder.decodedLabel;
        String mimeType = playlist.mimeType;
        String user = userId;
        FragmentCallbacks listener = new FragmentCallbacks(this, 1);
        SongQuery query = new SongQuery(user, mimeType, 2);
        ScheduledTask backgroundTask = new CallableTask(query).runOn(WorkerSchedulers.BACKGROUND);
        Scheduler uiScheduler = MainSchedulers.uiThread();
        ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
        CallbackDispatcher firstDispatcher = new CallbackDispatcher(listener, 11);
        io.reactivex.rxjava3.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstDispatcher);
        CallbackDispatcher secondDispatcher = new CallbackDispatcher(listener, 12);
        CallbackTask secondStage = new CallbackTask(firstStage, secondDispatcher, emptyConsumer);
        com.applovin.impl.sdk.ad.FinishLogAction finallyAction = new com.applovin.impl.sdk.ad.FinishLogAction(15);
        io.reactivex.rxjava3.disposables.Disposable handle = new FinallyTask(secondStage, finallyAction).subscribe();
        pageLoader.add(handle);
    }

    /**
     * Library query with FragmentCallbacks code 1 and handler codes 10 and 11; the width 0 branch
     * calls it before starting its own copy with code 4.
     */
    public final void loadOnlineSongs() {
        getContext();
        FragmentCallbacks action = new FragmentCallbacks(this, 1);
        LibraryQuery loadTask = new LibraryQuery(3);
        ScheduledTask backgroundTask = new CallableTask(loadTask).runOn(WorkerSchedulers.BACKGROUND);
        Scheduler uiScheduler = MainSchedulers.uiThread();
        ScheduledTask uiTask = new ScheduledTask(backgroundTask, uiScheduler, 0);
        ResultHandler firstHandler = new ResultHandler(action, 10);
        io.reactivex.rxjava3.functions.Consumer emptyConsumer = Functions.emptyConsumer();
        CallbackTask firstStage = new CallbackTask(uiTask, emptyConsumer, firstHandler);
        ResultHandler secondHandler = new ResultHandler(action, 11);
        CallbackTask secondStage = new CallbackTask(firstStage, secondHandler, emptyConsumer);
        com.smaato.sdk.core.dnsbasedresource.NoOpAction finallyAction = new com.smaato.sdk.core.dnsbasedresource.NoOpAction(29);
        io.reactivex.rxjava3.disposables.Disposable handle = new FinallyTask(secondStage, finallyAction).subscribe();
        pageLoader.add(handle);
    }

    /**
     * Shows the overlay on every call but builds the animator only once: a 0 to 359 sweep of the
     * named float property over 1000 ms, repeated without end and made linear by SpinAnimators.
     */
    public final void showLoadingAnimation() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.setImageResource(R.mipmap.ic_loading);
        if (loadingAnimator == null) {
            String animationPropertyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            loadingAnimator = ObjectAnimator.ofFloat(binding.loadingView, animationPropertyName, new float[]{0f, 359f});
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setDuration(1000);
            com.anythink.basead.b.SpinAnimators.makeLinear(loadingAnimator);
        }

        // Started on every call, including when a previous fetch already started it; hideLoading
        // is the only place that ends it.
        loadingAnimator.start();
    }

    public final void scanLocalMusic() {
        // Starts the local scan with SongListCallback code 2 and argument 1; unlike the other
        // loads, nothing here adds it to pageLoader.
        PipelineFactory.load(getContext(), new SongListCallback(this, 2), 1);
    }

}
