/*
 * Runs the app's main screen. onCreate inflates the layout, checks that every required child view
 * exists, and builds a binding from them. It then places three tab pages in one container and
 * switches between them by showing and hiding. It wires a play bar whose icons, text and cover
 * follow PlaybackManager, binds two services, starts a background load and requests a banner ad.
 * Detail pages are pushed into the same container through replaceFragment, which also hides the
 * navigation views. Listeners added to the two manager singletons in onCreate are removed again in
 * onDestroy.
 */
package huam.hero.offline.roplix.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.LibraryQuery;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.download.DownloadService;
import huam.hero.offline.roplix.mmService.XiMineService;

import data.records.ParcelData;

import app.permissions.PermissionChecker;

import app.text.StringDecoder;

import base.BaseActivity;
import base.BaseFragment;

import bindings.PlayBarBinding;

import callbacks.ChannelAdapter;

import contracts.RequestPermissionContract;

import app.loader.PageLoader;

import converters.Converter;

import app.image.RequestOptionsBuilder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.image.RoundedCornersTransform;

import app.model.ContentDetail;
import app.model.Quality;
import app.model.Content;

import download.CallbackAdapter;
import download.ControlClickListener;
import download.ServiceBinder;
import download.TabClickListener;

import io.reactivex.rxjava3.functions.Consumer;

import app.playlist.PlaylistFragment;

import app.musicmenu.PlaybackManager;

import app.ui.holders.ObjectCarrier;

import app.music.util.AnalyticsUtils;

import reactive.CallbackStage;
import reactive.ConsumerStage;
import reactive.ScheduledStage;
import reactive.SourceStage;

import scheduler.android.Schedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.functions.Functions;

import tasks.TaskSchedulers;

import app.ads.AdViewBinder;

import app.ads3.AdManager;

import ui.home.HomeFragment;

import app.song.AdContainerHolder;

import app.search.SearchFragment;

import app.player.ui.PlayControlFragment;

import app.artist.ArtistFragment;

import app.ui.subalbum.SubAlbumFragment;

import settings.SettingsFragment;

import app.offline.MusicLibraryManager;

import app.store.PersistentKeyCache;
import app.store.SingleResultConsumer;

import app.core.AppPrefs;
import app.core.Logger2;
import app.core.MediaUtils;

import util.ViewFinder;

import ads.tracking.AdKeyConstants;
import ads.tracking.EventKeyConstants;

public class UserActivity extends BaseActivity {

    // views of activity_user
    public androidx.recyclerview.widget.ScreenBinding binding;

    /**
     * Registered with MusicLibraryManager in onCreate and removed in onDestroy, so the manager
     * stops calling into this activity once it is destroyed.
     */
    public final download.NetworkListener playerListener = new download.NetworkListener(this, 0);

    /**
     * Registered with PlaybackManager in onCreate and removed in onDestroy, paired with
     * playerListener in the same way.
     */
    public final ObjectCarrier serviceListener = new ObjectCarrier(this, 1);

    /**
     * Built in the instance initializer rather than in onCreate, because AndroidX requires result
     * launchers to be registered before the activity reaches STARTED.
     */
    public final ActivityResultLauncher permissionLauncher;

    {
        // Results of the permission request are delivered to ChannelAdapter(this, 7); the request
        // itself is launched near the end of onCreate.
        permissionLauncher = registerForActivityResult(new RequestPermissionContract(0), new ChannelAdapter(this, 7));
    }

    /**
     * Always 0. It is passed as the int argument to CallbackAdapter, ServiceBinder and
     * ControlClickListener, where sibling calls pass 1 or 2.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * With an empty back stack the activity is sent to the background instead of finishing. The
     * tab pages are never on the back stack, so they survive. Any exception is logged and the
     * press is swallowed.
     */
    @Override
    public final void onBackPressed() {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            int size = getSupportFragmentManager().getBackStackEntryCount();

            if (0 == size) {
                Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Passing false moves the task back only when this activity is the root of its
                // task; otherwise the call has no effect.
                moveTaskToBack(false);
            } else {
                // Pops the top detail page pushed by replaceFragment, which restores the container
                // contents it replaced.
                super.onBackPressed();
            }
        } catch (Exception e) {
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window flags applied here are cleared again in onDestroy through clearWindowFlags.
        applyWindowFlags(getWindow());

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and without attaching; the root is later cast to
        // ConstraintLayout and passed to setContentView.
        View view = layoutInflater.inflate(R.layout.activity_user, null, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.banner_ad_view_container;
        // Each lookup only runs if the previous one succeeded. The first null skips all setup and
        // falls through to the throw at the end of the method, so the activity is never shown
        // half-wired.
        FrameLayout bannerContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.banner_ad_view_container, view);
        if (bannerContainer != null) {
            missingId = R.id.fragment_main_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findChildViewById(R.id.fragment_main_container, view);
            if (fragmentContainer != null) {
                missingId = R.id.ic_home_home;
                AppCompatTextView homeTab = (AppCompatTextView) ViewFinder.findChildViewById(R.id.ic_home_home, view);
                if (homeTab != null) {
                    missingId = R.id.ic_home_library;
                    AppCompatTextView libraryTab = (AppCompatTextView) ViewFinder.findChildViewById(R.id.ic_home_library, view);
                    if (libraryTab != null) {
                        missingId = R.id.ic_home_setting;
                        AppCompatTextView settingTab = (AppCompatTextView) ViewFinder.findChildViewById(R.id.ic_home_setting, view);
                        if (settingTab != null) {
                            missingId = R.id.nav_view;
                            LinearLayoutCompat navView = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.nav_view, view);
                            if (navView != null) {
                                missingId = R.id.play_bar;
                                View playBarView = ViewFinder.findChildViewById(R.id.play_bar, view);
                                if (playBarView != null) {
                                    // The play bar is an included layout, so its own binding is
                                    // built from the found view and stored inside the screen
                                    // binding.
                                    PlayBarBinding playBar = PlayBarBinding.bind(playBarView);
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new androidx.recyclerview.widget.ScreenBinding(root, bannerContainer, fragmentContainer,
                                            homeTab, libraryTab, settingTab, navView, playBar, 3);
                                    setContentView(root);
                                    // Other code reaches the running screen through this static
                                    // field; it is set only after setContentView succeeds.
                                    Xixi1App.currentActivity = this;
                                    // Runs before the listeners are attached. updatePlayBar at the
                                    // end of setup then reads the manager's state directly, so the
                                    // bar reflects the restored queue either way.
                                    PlaybackManager.getInstance().restoreQueue(true);
                                    PlaybackManager.getInstance().addListener(serviceListener);
                                    MusicLibraryManager.getInstance().addListener(playerListener);
                                    Log.d(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    // The chain is built inside-out. The source runs on
                                    // TaskSchedulers.defaultScheduler, its result is moved to the
                                    // scheduler from Schedulers.getScheduler(), passed through
                                    // Converter(2), and finally handed to SingleResultConsumer,
                                    // which wraps CallbackAdapter(this, 0).
                                    PageLoader loader = new PageLoader(0);
                                    CallbackAdapter pageCallback = new CallbackAdapter(this, DEFAULT_FLAG);
                                    LibraryQuery pageSource = new LibraryQuery(4);
                                    ScheduledStage sourceStage = new SourceStage(pageSource).runOn(TaskSchedulers.defaultScheduler);
                                    Scheduler resultScheduler = Schedulers.getScheduler();
                                    ScheduledStage resultStage = new ScheduledStage(sourceStage, resultScheduler, 0);
                                    Converter converter = new Converter(2);
                                    Consumer<Object> sharedCallback = Functions.emptyConsumer();
                                    CallbackStage convertStage = new CallbackStage(resultStage, sharedCallback, converter);
                                    SingleResultConsumer resultConsumer = new SingleResultConsumer(pageCallback, 14);
                                    CallbackStage deliverStage = new CallbackStage(convertStage, resultConsumer, sharedCallback);
                                    com.applovin.impl.sdk.ad.FinishLogAction subscriber = new com.applovin.impl.sdk.ad.FinishLogAction(1);
                                    // start() subscribes the whole chain; the handle it returns is
                                    // stored in the local loader.
                                    loader.add(new ConsumerStage(deliverStage, subscriber).start());
                                    Intent intent = new Intent(this, XiMineService.class);

                                    Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // BIND_AUTO_CREATE starts the service if it is not running.
                                    // The service stays up while this binding exists.
                                    bindService(intent, new ServiceBinder(DEFAULT_FLAG), Context.BIND_AUTO_CREATE);

                                    Intent downloadService = new Intent(this, DownloadService.class);
                                    // A second ServiceBinder, created with 1 instead of 0, serves
                                    // the download service connection.
                                    bindService(downloadService, new ServiceBinder(1), Context.BIND_AUTO_CREATE);

                                    // Requires binding to be set, since updatePlayBar dereferences
                                    // it without a null check.
                                    updatePlayBar();

                                    // a recreated activity gets its tab pages back from the fragment manager
                                    FragmentManager fragments = getSupportFragmentManager();
                                    // The tags used here must match the ones passed to tx.add
                                    // below, or the lookup after recreation will not find the
                                    // restored page.
                                    final HomeFragment fragment1 = bundle == null ? new HomeFragment() : (HomeFragment) fragments.findFragmentByTag("home");
                                    final AdContainerHolder fragment2 = bundle == null ? new AdContainerHolder() : (AdContainerHolder) fragments.findFragmentByTag("library");
                                    final SettingsFragment fragment3 = bundle == null ? new SettingsFragment() : (SettingsFragment) fragments.findFragmentByTag("settings");

                                    FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                                    // Pages are added only on a fresh start; after recreation the
                                    // fragment manager has already re-added them, and adding again
                                    // would duplicate them.
                                    if (bundle == null) {
                                        tx.add(R.id.fragment_main_container, fragment1, "home");
                                        tx.add(R.id.fragment_main_container, fragment2, "library");
                                        tx.add(R.id.fragment_main_container, fragment3, "settings");
                                    }
                                    // Every creation starts on the first tab, with the other two
                                    // hidden. Because tabs switch by show and hide, each page
                                    // keeps its view state.
                                    tx.show(fragment1);
                                    tx.hide(fragment2);
                                    tx.hide(fragment3);
                                    // commit is asynchronous; the transaction runs on the next
                                    // main-thread pass.
                                    tx.commit();

                                    ((AppCompatTextView) binding.భ).setSelected(true);

                                    ((AppCompatTextView) binding.భ).setOnClickListener(
                                            new TabClickListener(this, fragment1, fragment2, fragment3));
                                    ((AppCompatTextView) binding.જ).setOnClickListener(
                                            new TabClickListener(this, fragment2, fragment1, fragment3));
                                    ((AppCompatTextView) binding.ੲ).setOnClickListener(
                                            new TabClickListener(this, fragment3, fragment2, fragment1));

                                    ((AppCompatImageView) ((PlayBarBinding) binding.ຎ).playButton)
                                            .setOnClickListener(new ControlClickListener(this, DEFAULT_FLAG));
                                    ((AppCompatImageView) ((PlayBarBinding) binding.ຎ).nextButton)
                                            .setOnClickListener(new ControlClickListener(this, 1));
                                    ((PlayBarBinding) binding.ຎ).getRoot()
                                            .setOnClickListener(new ControlClickListener(this, 2));

                                    // The flag is cleared once the main screen has been fully
                                    // built.
                                    Xixi1App.pendingLaunch = false;

                                    // commit writes synchronously, so the key is stored before
                                    // onCreate continues. It is set to true on every creation.
                                    AppPrefs.prefs().edit().putBoolean(AppPrefs.firstLaunchKey, true).commit();

                                    // If the permission is missing, it is requested through the
                                    // launcher registered in the instance initializer.
                                    if (PermissionChecker.checkSelfPermission(getApplicationContext(),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            != PackageManager.PERMISSION_GRANTED) {
                                        String permission = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        permissionLauncher.launch(permission);
                                    }

                                    // Skipped on recreation because any page the intent pushed is
                                    // already restored from the back stack; running it again would
                                    // push a second copy. Later intents arrive through
                                    // onNewIntent.
                                    if (bundle == null) {
                                        handleIntent(getIntent());
                                    }

                                    // The banner is requested last, after the layout and fragments
                                    // are in place.
                                    AdManager.getInstance().loadBanner(new AdViewBinder(this, 4));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName returns a string of the form
        // package:id/entry, which is appended to the message; for example, a missing nav_view
        // yields a name ending in id/nav_view.
        String resourceName = view.getResources().getResourceName(missingId);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName);
        // Throwing here aborts creation of the activity.
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes applyWindowFlags from onCreate.
        clearWindowFlags(getWindow());
        // Both removals mirror the addListener calls in onCreate, so the singletons stop holding
        // this destroyed activity.
        PlaybackManager.getInstance().removeListener(serviceListener);
        MusicLibraryManager.getInstance().removeListener(playerListener);
    }

    /**
     * Called instead of creating a new instance when the activity is re-launched. getIntent()
     * still returns the original intent, so the new one is passed to handleIntent directly.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();

        PersistentKeyCache cacheHelper = PersistentKeyCache.getInstance();
        // Each resume adds a new foreground entry to the shared cache.
        cacheHelper.addEntry(com.bumptech.glide.AppHelpers.foregroundEvent());
    }

    /**
     * Shares the argument keys with showCategoryFragment and showSongDetail: the source tag goes
     * under EVENT_KEY_08 and the parcelable item under EVENT_KEY_04.
     */
    public final void showDetailFragment(ContentDetail item, String tag) {
        SubAlbumFragment subAlbumFragment = new SubAlbumFragment();
        Bundle args = new Bundle();
        args.putString(EventKeyConstants.EVENT_KEY_08, tag);
        args.putParcelable(EventKeyConstants.EVENT_KEY_04, item);
        subAlbumFragment.setArguments(args);
        // The tag also serves as the back-stack entry name inside replaceFragment.
        replaceFragment(subAlbumFragment, AdKeyConstants.KEY_10);
    }

    /**
     * Pushes a PlayControlFragment under KEY_01 through the same back-stack path.
     */
    public final void showHomeFragment() {
        replaceFragment(new PlayControlFragment(), AdKeyConstants.KEY_01);
    }

    /**
     * true makes both views VISIBLE. false makes them GONE, which also frees their layout space,
     * unlike INVISIBLE.
     */
    public final void setNavVisible(boolean z) {
        Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        androidx.recyclerview.widget.ScreenBinding activityUserBinding = binding;
        // Does nothing while binding or this view is null. The second view is only toggled inside
        // this guard, so if this one is null, neither view changes.
        if (!(activityUserBinding == null || activityUserBinding.ሲ == null)) {

            if (z) {
                ((LinearLayoutCompat) binding.ሲ).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayoutCompat) binding.ሲ).setVisibility(View.GONE);
            }

            Logger2.info(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The second view has its own null check, since it can be absent even when the first
            // is present.
            if (binding != null && binding.ဪ != null) {
                if (z) {
                    ((FrameLayout) binding.ဪ).setVisibility(View.VISIBLE);
                } else {
                    ((FrameLayout) binding.ဪ).setVisibility(View.GONE);
                }
            }
        }
    }

    public final void showCategoryFragment(ParcelData item, String str) {
        PlaylistFragment playlistFragment = new PlaylistFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EventKeyConstants.EVENT_KEY_08, str);
        bundle.putParcelable(EventKeyConstants.EVENT_KEY_04, item);
        playlistFragment.setArguments(bundle);
        replaceFragment(playlistFragment, AdKeyConstants.KEY_06);
    }

    /**
     * Shared path for every detail page: it replaces the container contents, records the change on
     * the back stack and hides the navigation views.
     */
    public final void replaceFragment(BaseFragment baseFragment, String str) {
        try {
            FragmentManager childFragmentManager = getSupportFragmentManager();
            // Committing after the state is saved throws IllegalStateException, so the request is
            // logged and dropped instead.
            if (childFragmentManager.isStateSaved()) {
                Logger2.error(Logger2.defaultTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseFragment);
                return;
            }
            FragmentTransaction tx = childFragmentManager.beginTransaction();
            // replace removes every fragment in the container, including the three tab pages.
            // Because the transaction goes on the back stack, popping it puts them back.
            tx.replace(R.id.fragment_main_container, baseFragment, str);
            tx.addToBackStack(str);
            tx.commit();
            // Nav views are hidden only after the commit was issued; an exception before this
            // point leaves them visible.
            setNavVisible(false);
        } catch (Exception e) {
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        }
    }

    /**
     * Dereferences binding without a check, so it may only be called after onCreate has set it.
     */
    public final void setPlayBarVisible(boolean z) {
        if (z) {
            ((PlayBarBinding) binding.ຎ).getRoot().setVisibility(View.VISIBLE);
        } else {
            ((PlayBarBinding) binding.ຎ).getRoot().setVisibility(View.GONE);
        }
    }

    public final void showSongDetail(Content content, String tag) {
        ArtistFragment detailFragment = new ArtistFragment();
        Bundle args = new Bundle();
        args.putString(EventKeyConstants.EVENT_KEY_08, tag);
        args.putParcelable(EventKeyConstants.EVENT_KEY_04, content);
        detailFragment.setArguments(args);
        replaceFragment(detailFragment, AdKeyConstants.KEY_08);

        // An analytics event is logged only after the page was handed to replaceFragment; it
        // carries the same tag that was given to the fragment.
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        AnalyticsUtils.logEventEverywhere(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The boolean extra defaults to false, so intents without it do nothing. The intent itself
     * must be non-null.
     */
    public final void handleIntent(Intent intent) {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (intent.getBooleanExtra(key, false)) {
            AnalyticsUtils.logScreenEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The search page is pushed like any detail page, so back returns to the tabs.
            replaceFragment(new SearchFragment(), AdKeyConstants.KEY_05);
        }
    }

    public final void updatePlayBar() {
        PlaybackManager manager = PlaybackManager.getInstance();

        // The icon shows the action the button performs next: pause while playing, play otherwise.
        if (manager.isPlaying) {
            ((AppCompatImageView) ((PlayBarBinding) binding.ຎ).playButton).setImageResource(R.mipmap.ic_pause_normal);
        } else {
            ((AppCompatImageView) ((PlayBarBinding) binding.ຎ).playButton).setImageResource(R.mipmap.ic_play_normal);
        }

        // The next button is disabled when the manager reports no following item.
        if (manager.hasNext()) {
            ((AppCompatImageView) ((PlayBarBinding) binding.ຎ).nextButton).setEnabled(true);
        } else {
            ((AppCompatImageView) ((PlayBarBinding) binding.ຎ).nextButton).setEnabled(false);
        }

        Content item = manager.currentSong;

        // With no current song, the title, subtitle and cover keep whatever they showed before.
        if (item != null) {
            ((AppCompatTextView) ((PlayBarBinding) binding.ຎ).titleView).setText(item.title);
            ((AppCompatTextView) ((PlayBarBinding) binding.ຎ).subtitleView).setText(item.subtitle);

            try {
                Quality quality = item.quality;
                // Local items load their art as a Bitmap by numeric id. If the id is not a number,
                // Long.parseLong throws, the catch below swallows it, and the cover stays
                // unchanged while the text is already updated.
                if (quality == Quality.LOCAL) {
                    Context ctx = getApplicationContext();
                    RequestManager reqManager = Glide.with(ctx);
                    long localId = Long.parseLong(item.id);
                    Bitmap albumArtUri = MediaUtils.loadAlbumArt(ctx, localId, item.modifiedTime, false, false);

                    RequestBuilder<Drawable> builder = reqManager.load(albumArtUri);
                    RequestOptionsBuilder requestOpts = new RequestOptionsBuilder();

                    CenterCrop centerCrop = new CenterCrop();
                    RoundedCornersTransform roundedCorners = new RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(2.0f));
                    RequestOptions withTransformation = requestOpts.transform(centerCrop, roundedCorners);

                    // Local loads get a 30000 ms (30 s) timeout. In both branches, CenterCrop runs
                    // before the rounded-corner transform, so the 2 dp corners are cut on the
                    // cropped image, and the same icon serves as placeholder and error image.
                    builder.timeout(30000)
                            .apply(withTransformation)
                            .placeholder(R.mipmap.ic_music_cover_48)
                            .error(R.mipmap.ic_music_cover_48)
                            .into((AppCompatImageView) ((PlayBarBinding) binding.ຎ).coverImage);
                } else {
                    Context ctx = getApplicationContext();
                    RequestManager reqManager = Glide.with(ctx);

                    // For non-local items, the artist field is used as the Glide load model.
                    RequestBuilder<Drawable> builder = reqManager.load(item.artist);
                    RequestOptionsBuilder requestOpts = new RequestOptionsBuilder();
                    RequestOptions withTransformation = requestOpts
                            .transform(new CenterCrop(), new RoundedCornersTransform(com.bumptech.glide.AppHelpers.dpToPx(2.0f)));

                    builder.apply(withTransformation)
                            .placeholder(R.mipmap.ic_music_cover_48)
                            .error(R.mipmap.ic_music_cover_48)
                            .into((AppCompatImageView) ((PlayBarBinding) binding.ຎ).coverImage);
                }
            } catch (Exception e) {
            }
        }
    }
}
