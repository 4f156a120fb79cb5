package app.files;

import java.io.File;
import java.util.List;

/** The crash-report storage: the service that knows its folders. */
public final class CrashStorage {
    public final CrashReportService service;

    public CrashStorage(CrashReportService service) {
        this.service = service;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
