/*
 * The process-wide Application. onCreate keeps itself as a static instance, reads the app's
 * version, starts the Facebook, AdMob and AppLovin SDKs, reads the install referrer on its own
 * thread, gives the music library its database and registers a lifecycle tracker for the app-open
 * ad. The static getters hand the instance and its application context to code that has no
 * Context, and they work only after onCreate has run. The public static fields are flags and
 * activity references shared with other code; of the flags, this class sets only appVersion,
 * checkUserMode and verifyEnabled.
 */
package huam.hero.offline.roplix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.uband.mp3.and.R;

import huam.hero.offline.roplix.xidb.AppDataBase;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdMobInitListener;
import app.ads.AppLovinInitListener;
import app.ads.CallbackDispatcher;
import app.ads.InstallReferrerTask;
import app.core.AppPrefs;
import app.core.ForegroundTracker;
import app.install.TaskHandler;
import app.offline.MusicLibraryManager;

/**
 * The Application: holds the app-wide state that the screens, services and ad code share, and sets up what no
 * screen sets up itself.
 */
public class Xixi1App extends Application {

    private static Xixi1App instance;

    public static Activity splashActivity;
    public static Activity verifyActivity;
    public static Activity currentActivity;
    public static final List<Object> activityListeners = new ArrayList<>();

    public static boolean forceVerify;
    public static boolean checkUserMode;
    public static boolean userModeStarted;
    public static boolean pendingLaunch;
    public static boolean verifyEnabled;
    public static boolean debugFlag;
    public static boolean flagSecond;
    public static boolean contentLoaded;
    public static String appVersion = "";
    public static String contentSource = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because packageInfo just below and every static getter read instance.
        instance = this;
        appVersion = packageInfo().versionName;
        // the app events logger needs the Facebook SDK set up
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setClientToken(getString(R.string.facebook_client_token));
        // The application id and client token are set before sdkInitialize so the SDK starts with
        // them.
        FacebookSdk.sdkInitialize(this);
        MobileAds.initialize(this, new AdMobInitListener());
        AppLovinSdk.getInstance(this).initializeSdk(new AppLovinInitListener());
        // The referrer lookup runs on a new thread so onCreate does not wait for it.
        new Thread(new InstallReferrerTask()).start();
        // Application.onCreate runs before any activity, so the library has its database before
        // the first screen uses it.
        MusicLibraryManager.getInstance().database = AppDataBase.create(this);
        // counts the started screens; the first one to start brings the app-open ad
        TaskHandler lifecycleTracker = new TaskHandler(19);
        // The tracker's primary is the shared CallbackDispatcher. Its secondary, cast to
        // ForegroundTracker, is what receives the activity lifecycle callbacks.
        lifecycleTracker.primary = CallbackDispatcher.getInstance();
        registerActivityLifecycleCallbacks((ForegroundTracker) lifecycleTracker.secondary);
        // A missing preference counts as not verified, so on a fresh install prepareVerification
        // runs.
        if (!AppPrefs.prefs().getBoolean(AppPrefs.KEY_VERIFIED, false)) {
            prepareVerification();
        }
    }

    public static Xixi1App getInstance() {
        return instance;
    }

    public static Xixi1App getApp() {
        return instance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    public static Context appContext() {
        return getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static PackageInfo packageInfo() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** Called by the splash while the user is not verified: the verify screen checks for user mode again. */
    public static void prepareVerification() {
        checkUserMode = true;
        verifyEnabled = true;
    }
}
