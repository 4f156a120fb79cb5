package huam.hero.offline.roplix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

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
        instance = this;
        appVersion = packageInfo().versionName;
    }

    public static Xixi1App getInstance() {
        return instance;
    }

    public static Xixi1App getApp() {
        return instance;
    }

    public static Context getAppContext() {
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
            throw new IllegalStateException(e);
        }
    }

    /** Called by the splash while the user is not verified: the verify screen checks for user mode again. */
    public static void prepareVerification() {
        checkUserMode = true;
        verifyEnabled = true;
    }
}
