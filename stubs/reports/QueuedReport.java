// Stand-in for a Crashlytics report queued for sending (reports.QueuedReport): its session id and file.
package reports;

import java.io.File;

public final class QueuedReport {
    public final String sessionId;
    public final File file;

    public QueuedReport(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }
}
