package base;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import huam.hero.offline.roplix.Xixi1App;

/**
 * The activities' base: the splash shows full screen, the home screens draw the system bar backgrounds.
 */
public abstract class BaseActivity extends AppCompatActivity {

    // The screen in front is the one that ads are loaded for and shown on.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Xixi1App.currentActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Xixi1App.currentActivity = this;
    }

    public final void applyWindowStyle(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void restoreWindowStyle(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public final void applyWindowFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public final void clearWindowFlags(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
