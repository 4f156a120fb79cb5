/*
 * Shows a splash screen with a progress bar while background loading, a remote config fetch and ad
 * loading start, then hands off to either the user screen or the verification screen. onCreate
 * builds the view binding, starts two background pipelines that run on a worker scheduler and
 * deliver on the main thread, bumps a persisted launch counter and starts a progress animation
 * whose length comes from remote config. routeNextScreen makes a one-time routing choice from the
 * verified flag, a force flag, a skip flag and the launch count. Both launch methods forward the
 * incoming extras and finish this activity.
 */
package huam.hero.offline.roplix;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.gms.tasks.Task;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

import java.util.HashMap;

import executor.DirectExecutor;

import core.Logger;
import app.core.AppPrefs;

import app.task.ProgressListener;
import app.task.MultiTaskCallable;

import config.FetchHandler;
import config.LoaderEntry;

import app.db.binding.DataRepository;
import app.db.binding.AdDao;

import app.text.StringDecoder;

import base.BaseActivity;

import fetch.FetchContinuation;

import io.reactivex.rxjava3.core.Scheduler;

import lambdas.IndexedLambda;

import callbacks.ActivityCallback;

import app.media.util.MediaUtilsKt;

import pipeline.ChannelAdapter;
import stream.AdLoader;
import stream.PendingMessageHolder;
import stream.TerminalSource;

import source.BaseSource;
import app.schedulers.WorkerSchedulers;
import mainthread.MainThreadSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import repository.RepositoryConsumer;
import remote.ConfigClient;
import remote.ActivateContinuation;
import ads.tracking.AdCompletionListener;
import app.music.util.AnalyticsUtils;
import app.ads3.AdManager;
import app.listener.AdListener2;
import app.ads.AnimationEndListener;
import app.store.PersistentKeyCache;
import app.store.SingleResultConsumer;
import app.loader.PageLoader;

public class SplashActivity extends BaseActivity
{
    /**
     * Default for the stored launch count, so a first run reads 0 and is counted as 1.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * View binding built in onCreate from the inflated root, progress bar and percent text; it
     * stays null if a view is missing, because onCreate throws before assigning it.
     */
    public AdDao binding;
    public final LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * Drives the progress display; built in onCreate with splashDelay as its duration.
     */
    public ValueAnimator progressAnimator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Progress animation length in milliseconds; onCreate replaces it with the remote config
     * value, or with 3000 when ads are paused.
     */
    public long splashDelay = 3000L;
    public boolean started = false;
    /**
     * Set by routeNextScreen on its first call, so later calls return early and only one next
     * screen is started.
     */
    public boolean navigated = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Paired with restoreWindowStyle in onDestroy.
        applyWindowStyle(getWindow());

        String TAG = Logger.defaultTag;
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        View view = getLayoutInflater().inflate(R.layout.xixi_activity_splash, null, false);
        // missingId tracks which lookup is in progress, so the exception at the end names the
        // first view that was not found.
        int missingId = R.id.splash_progress;
        // Lookups search the inflated view rather than the activity, because setContentView is not
        // called until later.
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) MediaUtilsKt.findChildViewById(R.id.splash_progress, view);
        if (progressBar != null)
        {
            missingId = R.id.tv_percent_name;
            TextView percentText = (TextView) MediaUtilsKt.findChildViewById(R.id.tv_percent_name, view);
            if (percentText != null)
            {
                binding = new AdDao((ConstraintLayout) view, progressBar, percentText);
                ((TextView) binding.percentText).setVisibility(View.VISIBLE);
                ((ContentLoadingProgressBar) binding.progressBar).setVisibility(View.VISIBLE);
                // Stores this instance in a static field of Xixi1App before any background work is
                // started.
                Xixi1App.splashActivity = this;

                // Repository work runs on a worker scheduler and is observed on the main thread
                DataRepository repository = DataRepository.getInstance();
                // Collects the subscription handle that subscribe returns below.
                PageLoader repositoryLoader = new PageLoader(0);
                MultiTaskCallable repositoryCallable = new MultiTaskCallable(repository, 12);
                BaseSource repositorySource = new AdLoader(repositoryCallable);
                Scheduler workerScheduler = WorkerSchedulers.DEFAULT;
                ChannelAdapter repositorySubscribed = repositorySource.subscribeOn(workerScheduler);
                Scheduler mainScheduler = MainThreadSchedulers.main();
                ChannelAdapter repositoryObserved = new ChannelAdapter(repositorySubscribed, mainScheduler, 0);
                IndexedLambda firstCallback = new IndexedLambda(7);
                Consumer<Object> defaultAction;
                // The empty consumer is kept in defaultAction and reused as the no-op slot of
                // every later PendingMessageHolder in both pipelines.
                PendingMessageHolder repositoryFirst = new PendingMessageHolder(repositoryObserved, defaultAction = Functions.emptyConsumer(), firstCallback);
                RepositoryConsumer repositoryConsumer = new RepositoryConsumer(repository, 25);
                PendingMessageHolder repositorySecond = new PendingMessageHolder(repositoryFirst, repositoryConsumer, defaultAction);
                com.applovin.impl.sdk.ad.FinishLogAction repositoryErrorHandler = new com.applovin.impl.sdk.ad.FinishLogAction(23);
                // Subscribing here starts the work; the returned handle is added to
                // repositoryLoader.
                repositoryLoader.add(new TerminalSource(repositorySecond, repositoryErrorHandler).subscribe());

                // Fetch the remote config and activate it once the fetch succeeds
                com.facebook.ads.ConfigHolder remoteConfig = com.facebook.ads.ConfigHolder.remoteConfig();
                // Captured before the fetch begins and handed to the completion listener together
                // with the config holder.
                long currentTimeMillis = System.currentTimeMillis();
                ConfigClient configClient = (ConfigClient) remoteConfig.ภ;
                FetchHandler fetchHandler = configClient.fetchHandler;
                LoaderEntry metadata = fetchHandler.metadata;
                long defaultInterval = FetchHandler.DEFAULT_FETCH_INTERVAL;
                // Minimum fetch interval in seconds from stored metadata, falling back to
                // FetchHandler.DEFAULT_FETCH_INTERVAL when none is saved.
                long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                // Copies the handler's custom headers, so adding the fetch-type header leaves
                // fetchHandler.customHeaders unchanged.
                HashMap headers = new HashMap<>(fetchHandler.customHeaders);
                headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                Task cachedTask = fetchHandler.configCache.get();
                FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
                // The fetch continues from the cached config task on the handler's executor; the
                // success step after it runs inline through DirectExecutor.
                Task fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new IndexedLambda(24));
                ActivateContinuation activateContinuation = new ActivateContinuation(configClient);
                // Activation runs only if the fetch chain succeeded, while the completion listener
                // runs on either outcome.
                fetchTask.onSuccessTask(configClient.executor, activateContinuation)
                        .addOnCompleteListener(new AdCompletionListener(remoteConfig, currentTimeMillis));

                // Unverified installs prepare verification now, while the splash is still showing
                // and before routeNextScreen runs.
                if (!AppPrefs.prefs().getBoolean(AppPrefs.KEY_VERIFIED, false))
                {
                    Xixi1App.prepareVerification();
                }

                com.facebook.ads.ConfigHolder delayConfig = com.facebook.ads.ConfigHolder.remoteConfig();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ConfigClient) delayConfig.ภ).getLong(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The fetch above completes asynchronously, so this reads whatever value the
                // config client holds at this moment.
                splashDelay = ((ConfigClient) delayConfig.ภ).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When ads are paused, the delay is fixed at 3000 ms regardless of the config
                // value.
                if (com.facebook.ads.ConfigHolder.remoteConfig().adsPaused()) splashDelay = 3000L;
                AnalyticsUtils.logScreen(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The ad listener is replaced only when the application object is a Xixi1App.
                if (getApplication() instanceof Xixi1App)
                    AdManager.getInstance().adListener = new AdListener2(this, 25);

                AdManager.getInstance().load(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdManager.getInstance().preload(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Content is set only once the binding exists; its views were already made visible
                // above.
                setContentView((ConstraintLayout) binding.root);

                // Reads the stored count, adds one and writes it back with commit, which writes
                // synchronously, so routeNextScreen sees the new count; for example, a stored 2
                // becomes 3.
                int launchCount = AppPrefs.prefs().getInt(AppPrefs.KEY_LAUNCH_COUNT, DEFAULT_ZERO) + 1;
                AppPrefs.prefs().edit().putInt(AppPrefs.KEY_LAUNCH_COUNT, launchCount).commit();
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + launchCount);

                // ofInt with a single value animates from 0 to 100; with the linear interpolator
                // and a 3000 ms duration, it reaches 50 at 1500 ms.
                progressAnimator = ValueAnimator.ofInt(100);
                progressAnimator.setInterpolator(interpolator);
                progressAnimator.setDuration(splashDelay);
                // Progress updates go to ProgressListener and the end of the animation goes to
                // AnimationEndListener, both built around this activity.
                progressAnimator.addUpdateListener(new ProgressListener(this, 5));
                progressAnimator.addListener(new AnimationEndListener(this));
                progressAnimator.start();

                Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Second pipeline, with the same shape as the repository one: a LibraryQuery
                // callable runs on the worker scheduler, delivers on the main thread, and passes
                // its result to a SingleResultConsumer wrapping an ActivityCallback for this
                // activity.
                PageLoader callbackLoader = new PageLoader(0);
                ActivityCallback activityCallback = new ActivityCallback(this, 29);
                com.facebook.LibraryQuery callbackCallable = new com.facebook.LibraryQuery(4);
                ChannelAdapter callbackSubscribed = new AdLoader(callbackCallable).subscribeOn(workerScheduler);
                Scheduler callbackMainScheduler = MainThreadSchedulers.main();
                ChannelAdapter callbackObserved = new ChannelAdapter(callbackSubscribed, callbackMainScheduler, 0);
                IndexedLambda secondCallback = new IndexedLambda(2);
                PendingMessageHolder callbackFirst = new PendingMessageHolder(callbackObserved, defaultAction, secondCallback);
                SingleResultConsumer resultConsumer = new SingleResultConsumer(activityCallback, 14);
                PendingMessageHolder callbackSecond = new PendingMessageHolder(callbackFirst, resultConsumer, defaultAction);
                com.applovin.impl.sdk.ad.FinishLogAction callbackErrorHandler = new com.applovin.impl.sdk.ad.FinishLogAction(1);
                // The subscription handle is kept in callbackLoader, the same way the repository
                // pipeline's handle is kept in repositoryLoader.
                callbackLoader.add(new TerminalSource(callbackSecond, callbackErrorHandler).subscribe());
                return;
            }
        }

        // A required view is missing from the layout
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null; the message ends with the full resource name
        // of missingId.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Each resume records a foreground event in PersistentKeyCache.
        PersistentKeyCache.getInstance().addEntry(com.bumptech.glide.AppHelpers.foregroundEvent());
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Reverses the window styling applied in onCreate.
        restoreWindowStyle(getWindow());
    }

    /**
     * Picks the next screen once. Verified users go to UserActivity. Unverified users go to
     * verification when Xixi1App.forceVerify is set; otherwise they go to UserActivity when
     * skip-verify is on or the launch count exceeds verifyLaunches, and to verification in every
     * other case. For example, with verifyLaunches 2, a count of 3 routes to UserActivity, while a
     * count of 2 routes to verification because the test is strictly greater.
     */
    public final void routeNextScreen()
    {
        String TAG = Logger.defaultTag;
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Guard stops a second call from starting a second activity.
        if (navigated) return;
        navigated = true;

        AnalyticsUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPrefs.prefs().getBoolean(AppPrefs.KEY_VERIFIED, false));

        if (!AppPrefs.prefs().getBoolean(AppPrefs.KEY_VERIFIED, false))
        {
            // forceVerify takes priority over both the skip flag and the launch count.
            if (Xixi1App.forceVerify)
            {
                launchVerifyActivity();
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + Xixi1App.forceVerify);
                AnalyticsUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else if (AppPrefs.isSkipVerify() || AppPrefs.prefs().getInt(AppPrefs.KEY_LAUNCH_COUNT, DEFAULT_ZERO) > com.facebook.ads.ConfigHolder.remoteConfig().verifyLaunches())
            {
                launchUserActivity();
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPrefs.prefs().getInt(AppPrefs.KEY_LAUNCH_COUNT, DEFAULT_ZERO));
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPrefs.isSkipVerify());
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + com.facebook.ads.ConfigHolder.remoteConfig().verifyLaunches());
                AnalyticsUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else
            {
                launchVerifyActivity();
                AnalyticsUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else
        {
            launchUserActivity();
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AnalyticsUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the extras this activity was started with, then starts UserActivity with SINGLE_TOP
     * and CLEAR_TOP so an existing instance is reused and the activities above it are cleared.
     * Finishes the splash afterwards so that Back does not return to it.
     */
    public final void launchUserActivity()
    {
        Intent intent = new Intent();
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, UserActivity.class);
        startActivity(intent);
        finish();
        AnalyticsUtils.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same launch steps as launchUserActivity, but targeting XixiVerifyActivity and without the
     * analytics event.
     */
    public final void launchVerifyActivity()
    {
        Intent intent = new Intent();
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(this, XixiVerifyActivity.class);
        startActivity(intent);
        finish();
    }
}
