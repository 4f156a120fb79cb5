// Stand-in for Firebase Crashlytics' report-sending request: which sender sends, and whether the
// caller's own path is used.
package reports;

import app.crash.CrashReportSender;

public class CrashReportRequest {
    public final CrashReportSender sender;
    public final boolean useCustomPath;

    public CrashReportRequest(CrashReportSender sender, boolean useCustomPath) {
        this.sender = sender;
        this.useCustomPath = useCustomPath;
    }
}
