package settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import huam.hero.offline.roplix.ui.UserActivity;

/** J5: the full home's settings tab does the same as the cut-down one's. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsRowsStartTheirIntentsAndShowTheVersion() throws Exception {
        app.music.ui.SettingsTest.checkSettings(Robolectric.buildActivity(UserActivity.class).setup().get());
    }
}
