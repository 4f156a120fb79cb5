// Stand-in for Firebase Crashlytics' crash report controller (merged into the app's holders): the
// folders and helpers that the app's holders read when they send or delete cached crash reports.
// Sending a report completes at once: there is no crash server here.
package app.crash;

import com.facebook.internal.PrefixFileFilter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.files.CrashReportService;
import handlers.CrashReportHandler;

public class CrashReportSender {
    /** Names of the crash report files. */
    public static final PrefixFileFilter reportFilter = new PrefixFileFilter("crs");

    public final CrashReportService service;
    public final HeaderDecoration dataCollector;
    public final BackgroundTasks backgroundTasks = new BackgroundTasks();
    public final FileStore fileStore;
    public final Reporter reporter = new Reporter();
    public final HandlerHolder handlerHolder = new HandlerHolder();
    public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

    public CrashReportSender(CrashReportService service, HeaderDecoration dataCollector, java.io.File filesDir) {
        this.service = service;
        this.dataCollector = dataCollector;
        this.fileStore = new FileStore(filesDir);
    }

    /** Sends the cached reports of sender: none leave this machine. */
    public static Task<Void> sendRequest(CrashReportSender sender) {
        return Tasks.forResult(null);
    }

    public static final class BackgroundTasks {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }

    public static final class FileStore {
        public final Object filesDir;

        FileStore(java.io.File filesDir) {
            this.filesDir = filesDir;
        }
    }

    public static final class Reporter {
        public Object storage;
    }

    public static final class HandlerHolder {
        public CrashReportHandler handler;
    }
}
