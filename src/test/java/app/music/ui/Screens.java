package app.music.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.uband.mp3.and.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.musicmenu.PlaybackManager;
import app.net.HttpClient;
import app.offline.MusicLibraryManager;
import catalogue.CatalogueServer;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xiveri.XixiVerifyActivity;
import huam.hero.offline.roplix.xidb.AppDataBase;

/** Drives the screens in the tests: opens them, runs the main looper until they are ready, finds and taps what they show. */
public final class Screens {
    /** A test body that may throw. */
    public interface Body {
        void run() throws Exception;
    }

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

    /** Runs the main looper, without moving its clock, until the condition holds; fails if it does not within 5 s. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper until the background loads (Rx io threads) have handed their results back. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Clicks the view with this id and runs the main looper. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text: clicks the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types the text into the latest dialog's field and confirms it. */
    public static void enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_content)).setText(text);
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    /** The page that the activity shows in its main container. */
    public static Fragment shown(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
    }

    /** The activity's fragment of this type. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Points the app at the catalogue server stand-in and opens the full home. */
    public static ActivityController<UserActivity> openFullHome() throws IOException {
        return openFullHome(null);
    }

    public static ActivityController<UserActivity> openFullHome(Intent intent) throws IOException {
        HttpClient.baseUrl = CatalogueServer.start();
        return Robolectric.buildActivity(UserActivity.class, intent).setup();
    }

    /** An intent for the full home with the extra that opens search over it. */
    public static Intent searchIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class);
        // the extra's name is one of the app's hidden strings
        intent.putExtra(app.text.StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        return intent;
    }

    /** Opens the cut-down home. */
    public static ActivityController<XixiVerifyActivity> openCutDownHome() {
        return Robolectric.buildActivity(XixiVerifyActivity.class).setup();
    }

    /** The full home's online page, once its charts, top songs and first feed page show. */
    public static ui.home.HomeFragment loadedHome(FragmentActivity activity) throws InterruptedException {
        ui.home.HomeFragment home = page(activity, ui.home.HomeFragment.class);
        waitUntil(() -> home.adapter.items.size() == 6 && !home.adapter.loading);
        return home;
    }

    /** Scrolls the online home to the section and taps the text in it; answers the page that it opened. */
    public static Fragment tapOnHome(FragmentActivity activity, int section, String text) {
        RecyclerView list = activity.findViewById(R.id.home_recycle);
        list.scrollToPosition(section);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list, text);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    /** An address on this machine where nothing answers. */
    public static String nowhere() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            return "http://127.0.0.1:" + closed.getLocalPort();
        }
    }

    /** Runs the body with the app pointed at an address where nothing answers, then points it back. */
    public static void withoutCatalogue(Body body) throws Exception {
        String catalogue = HttpClient.baseUrl;
        HttpClient.baseUrl = nowhere();
        try {
            body.run();
        } finally {
            HttpClient.baseUrl = catalogue;
        }
    }

    /** Runs the body with the app pointed at a page on this machine that answers every request with this body. */
    public static void withPageAnswering(String reply, Body body) throws Exception {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        page.start();
        String catalogue = HttpClient.baseUrl;
        HttpClient.baseUrl = "http://127.0.0.1:" + page.getAddress().getPort();
        try {
            body.run();
        } finally {
            HttpClient.baseUrl = catalogue;
            page.stop(0);
        }
    }

    /** Stops what a test of the full home played and closes the activity. */
    public static void close(ActivityController<?> controller) {
        PlaybackManager.getInstance().pause();
        PlaybackManager.getInstance().playlist.clear();
        PlaybackManager.getInstance().currentSong = null;
        controller.pause().stop().destroy();
    }

    /** Gives the library a database of its own. */
    public static void freshDatabase() {
        AppDataBase.instance = null;
        MusicLibraryManager.getInstance().database = AppDataBase.create(RuntimeEnvironment.getApplication());
    }

    public static void closeDatabase() {
        AppDataBase.instance.close();
        AppDataBase.instance = null;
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

    /** Lays the list out on a large screen, so that it shows all its rows. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The row of a list that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text view at or under the view that shows this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
