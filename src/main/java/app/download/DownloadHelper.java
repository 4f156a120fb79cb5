package app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.ActionListener;
import app.channels.MessageChannel;
import app.core.HashUtils;
import app.core.Logger2;
import app.model.Content;
import app.offline.MusicLibraryManager;
import data.records.DeviceRecord;
import data.records.MetricsRecord;
import data.records.SessionRecord;
import huam.hero.offline.roplix.Xixi1App;
import huam.hero.offline.roplix.download.DownloadService;

/**
 * The app's download and dialog helpers (start, cancel, delete a local copy, downloaded/cached checks, the confirm
 * dialog) and its readers of the catalogue's JSON trees.
 */
public final class DownloadHelper {
    /** Hides the download buttons of the song rows and the player when set. */
    public static boolean downloadsHidden;

    private DownloadHelper() {
    }

    public static boolean areDownloadsHidden() {
        return downloadsHidden;
    }

    private static void send(Context context, String action, Content content) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(action);
        intent.putExtra(DownloadService.EXTRA_TASK, content);
        context.startService(intent);
    }

    /** Starts downloading the song. */
    public static void startDownload(Context context, Content content) {
        if (content != null) {
            send(context == null ? Xixi1App.getAppContext() : context, DownloadService.ACTION_START, content);
        }
    }

    private static SessionRecord task(Content content) {
        return MusicLibraryManager.getInstance().database.getPlaylistDao().findByTrackId(content.id);
    }

    /** Cancels the song's running or queued download. */
    public static void cancelDownload(Content content) {
        send(Xixi1App.getAppContext(), DownloadService.ACTION_CANCEL, content);
        SessionRecord task = task(content);
        if (task != null) {
            task.sequence = -1;
            MusicLibraryManager.getInstance().saveDownloadTask(task);
        }
    }

    /** Deletes the song's downloaded file and its records. */
    public static void deleteDownload(Content content) {
        try {
            SessionRecord task = task(content);
            if (task != null) {
                if (!HashUtils.isEmpty(task.userAgent)) {
                    new File(task.userAgent).delete();
                }
                task.sequence = -1;
                MusicLibraryManager.getInstance().saveDownloadTask(task);
            }
            MetricsRecord record = MusicLibraryManager.getInstance().database.getDownloadDao().findById(content.id);
            if (record != null) {
                MusicLibraryManager.getInstance().database.getDownloadDao().delete(record);
            }
        } catch (Exception e) {
            Logger2.errorWithThrowable(Logger2.defaultTag, e);
        }
    }

    /** Whether the song's download has finished. */
    public static boolean isDownloaded(Content content) {
        SessionRecord task = content == null ? null : task(content);
        return task != null && task.sequence == 2;
    }

    /** Whether the song has been cached ahead of playback (its cache record done). */
    public static boolean isCached(Content content) {
        DeviceRecord record = content == null ? null : MusicLibraryManager.getInstance().database.getSongDAO().getSong(content.id);
        return record != null && record.code == 2;
    }

    /** Shows a confirm dialog with the message; OK runs the listener's action. */
    public static Dialog showConfirmDialog(Context context, String message, ActionListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onComplete())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The message channel of an actor. */
    public static MessageChannel newMessageChannel(int capacity, Object onBufferOverflow, int defaultsMask) {
        return new MessageChannel(capacity);
    }

    /** The first array found under the key, searching the tree depth-first; an empty array if none. */
    public static JsonArray findArray(JsonObject tree, String key) {
        Object found = find(tree, key, JsonArray.class);
        return found == null ? new JsonArray() : (JsonArray) found;
    }

    /** The first value of the given type found under the key, searching the tree depth-first. */
    public static Object findValue(JsonObject tree, String key, Class<?> type) {
        return find(tree, key, type);
    }

    private static Object find(Object node, String key, Class<?> type) {
        if (node instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) node;
            Object value = map.get(key);
            if (type.isInstance(value)) {
                return value;
            }
            for (Object child : map.values()) {
                Object found = find(child, key, type);
                if (found != null) {
                    return found;
                }
            }
        } else if (node instanceof List) {
            for (Object child : (List<?>) node) {
                Object found = find(child, key, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a renderer in document order: id, title, image, artist, duration, date for a video. */
    private static String text(Object node, int index) {
        List<String> texts = new ArrayList<>();
        collect(node, texts);
        return index < texts.size() ? texts.get(index) : "";
    }

    private static void collect(Object node, List<String> texts) {
        if (node instanceof String) {
            texts.add((String) node);
        } else if (node instanceof Map) {
            for (Object child : ((Map<?, ?>) node).values()) {
                collect(child, texts);
            }
        } else if (node instanceof List) {
            for (Object child : (List<?>) node) {
                collect(child, texts);
            }
        }
    }

    /** A section header's title. */
    public static String headerTitle(JsonObject header) {
        return text(header, 0);
    }

    /** A section header's subtitle. */
    public static String headerSubtitle(JsonObject header) {
        return text(header, 1);
    }

    public static String rendererId(JsonObject renderer) {
        return text(renderer, 0);
    }

    public static String rendererTitle(JsonObject renderer) {
        return text(renderer, 1);
    }

    public static String rendererImage(JsonObject renderer) {
        return text(renderer, 2);
    }

    public static String rendererArtist(JsonObject renderer) {
        return text(renderer, 3);
    }

    public static String rendererDuration(JsonObject renderer) {
        return text(renderer, 4);
    }

    public static String rendererDate(JsonObject renderer) {
        return text(renderer, 5);
    }
}
