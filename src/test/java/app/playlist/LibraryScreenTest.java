package app.playlist;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.uband.mp3.and.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.model.Content;
import app.music.ui.LocalMedia;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import data.records.SessionRecord;
import huam.hero.offline.roplix.ui.UserActivity;
import huam.hero.offline.roplix.xidb.AppDataBase;

/** Opens the full home on its Library tab over a database of its own; the library's singletons are reset after. */
public abstract class LibraryScreenTest {
    protected UserActivity activity;

    protected static MusicLibraryManager library() {
        return MusicLibraryManager.getInstance();
    }

    @Before
    public void freshDatabase() {
        AppDataBase.instance = null;
        library().database = AppDataBase.create(RuntimeEnvironment.getApplication());
        LocalMedia.install();
        LocalMedia.add("Song 11", "Singer", "Album", 1);
        LocalMedia.add("Song 12", "Singer", "Album", 1);
    }

    @After
    public void resetLibrary() {
        AppDataBase.instance.close();
        AppDataBase.instance = null;
        library().listeners.clear();
        library().refreshables.clear();
        PlaybackManager.getInstance().setQueue(0, new ArrayList<>());
        PlaybackManager.getInstance().currentSong = null;
    }

    // A finished download of a streamed song, stored as the download service stores it.
    protected static Content download(String id, String title) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), id + ".mp3");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        SessionRecord task = new SessionRecord();
        task.sessionId = id;
        task.locale = title;
        task.sequence = 2;
        task.userAgent = file.getPath();
        library().saveDownloadTask(task);
        library().saveCompletedDownload(task);
        return new Content(id, title, null, null, null);
    }

    protected void openLibrary() throws Exception {
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        idle();
        click(R.id.ic_home_library);
    }

    // Runs the main looper until the background loads (Rx io threads) have handed their results back.
    protected static void idle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected void click(int id) throws Exception {
        View view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
    }

    // The list's rows, laid out on a large screen.
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    // The titles that the rows of a list show under the view id.
    protected static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            TextView title = row.findViewById(titleId);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    // The song rows of the playlist screen that is open.
    protected List<String> songs() {
        return titles(activity.findViewById(R.id.recyclerview), R.id.audios_title);
    }

    protected View songRow(String title) {
        for (View row : rows(activity.findViewById(R.id.recyclerview))) {
            TextView view = row.findViewById(R.id.audios_title);
            if (view != null && title.contentEquals(view.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + songs());
    }
}
