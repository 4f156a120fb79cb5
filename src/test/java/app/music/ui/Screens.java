package app.music.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.uband.mp3.and.R;

/** Drives the screens in the tests: runs the main looper until the screen is ready, finds what it shows. */
public final class Screens {
    /** Runs the main looper (and lets the workers run) until the condition holds or ten seconds have passed. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Chooses the Music (0), Album (1) or Artist (2) tab of the cut-down home; returns its list once it shows rows. */
    public static RecyclerView tab(FragmentActivity activity, int mode) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(mode).view.performClick();
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> {
            Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (((MusicListFragment) page).mode == mode && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.recyclerview);
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        return list[0];
    }

    /** The texts of the views with this id in the rows that a list shows, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The row of a list that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
