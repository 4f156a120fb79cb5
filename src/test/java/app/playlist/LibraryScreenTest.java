package app.playlist;

import static app.music.ui.Screens.idle;

import android.view.View;
import android.widget.TextView;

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
import app.music.ui.Screens;
import app.musicmenu.PlaybackManager;
import app.offline.MusicLibraryManager;
import data.records.ParcelData;
import data.records.SessionRecord;
import huam.hero.offline.roplix.ui.UserActivity;

/** Opens the full home on its Library tab over a database of its own; the library's singletons are reset after. */
public abstract class LibraryScreenTest {
    protected UserActivity activity;

    protected static MusicLibraryManager library() {
        return MusicLibraryManager.getInstance();
    }

    @Before
    public void freshDatabase() {
        Screens.freshDatabase();
        LocalMedia.install();
        LocalMedia.add("Song 11", "Singer", "Album", 1);
        LocalMedia.add("Song 12", "Singer", "Album", 1);
    }

    @After
    public void resetLibrary() {
        Screens.closeDatabase();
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

    // A user playlist "Road trip" that holds the song.
    protected static ParcelData roadTrip(Content song) {
        ParcelData playlist = new ParcelData();
        playlist.sourceName = "Road trip";
        playlist.width = 2;
        library().updatePlaylist(playlist);
        library().addSongToPlaylist(playlist, song);
        return playlist;
    }

    protected void openLibrary() throws Exception {
        activity = Robolectric.buildActivity(UserActivity.class).setup().get();
        idle();
        click(R.id.ic_home_library);
    }

    protected void click(int id) throws Exception {
        Screens.click(activity, id);
        idle();
    }

    // Opens the Library tab's first playlist.
    protected void openFirstPlaylist() throws Exception {
        rows(activity.findViewById(R.id.library_playlists)).get(0).performClick();
        idle();
    }

    // The list's rows, laid out on a large screen.
    protected static List<View> rows(RecyclerView list) {
        Screens.laidOut(list);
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
