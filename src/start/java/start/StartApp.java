package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.HttpClient;
import catalogue.CatalogueServer;

/**
 * The start command: starts the catalogue stand-in and points the app's HTTP client at it; Robolectric creates the
 * manifest's Application, then this launches the manifest's launcher activity, runs the main looper on, follows each
 * activity that the screen starts, and prints where it arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpClient.baseUrl = CatalogueServer.start();
        System.out.println("START catalogue stand-in: " + HttpClient.baseUrl);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("START application: " + app.getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        String name = launcher.activityInfo.name;
        Activity activity = null;
        for (int step = 0; step < 5 && intent != null; step++) {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("START opened " + name);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            intent = shadowOf(app).getNextStartedActivity();
            // a permission request is recorded as a started intent that names no activity
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
            name = intent == null ? null : intent.getComponent().getClassName();
        }
        System.out.println("START reached " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("START text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
