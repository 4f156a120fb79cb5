/*
 * Robolectric tests that build a home activity, open its settings tab and check the version label
 * and the intents its rows start. The shared helper does all the clicking and checking; the two
 * tests differ only in which home activity they build.
 */
package app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.uband.mp3.and.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;

/**
 * The cut-down home's settings open the privacy policy and the user agreement, write feedback, show the version;
 * the full home's settings tab does the same.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Clicks the settings rows of a home screen's settings tab and checks what they start and show. */
    private static void checkSettings(Activity activity) throws Exception {
        activity.findViewById(R.id.ic_home_setting).performClick();
        // The expected version is read from the package manager, so the label is checked against
        // the installed package's versionName and not against a fixed string.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) activity.findViewById(R.id.version_name)).getText().toString());

        activity.findViewById(R.id.privacy_policy).performClick();
        // getNextStartedActivity hands back started intents in order, so each check must come
        // straight after its own click.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertNotNull(privacy.getData());
        activity.findViewById(R.id.user_protocal).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertNotNull(agreement.getData());

        activity.findViewById(R.id.feedback).performClick();
        // Feedback is wrapped in a chooser; the mail intent sits in its EXTRA_INTENT, and that
        // intent's data must name both the app and the device model.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString();
        assertTrue(mail.contains(activity.getString(R.string.app_name)) && mail.contains(Build.MODEL));
    }

    @Test
    public void settingsRowsStartTheirIntentsAndShowTheVersion() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the helper clicks them.
        checkSettings(Robolectric.buildActivity(XixiVerifyActivity.class).setup().get());
    }

    @Test
    public void theFullHomesSettingsRowsStartTheirIntentsAndShowTheVersion() throws Exception {
        checkSettings(Robolectric.buildActivity(UserActivity.class).setup().get());
    }
}
