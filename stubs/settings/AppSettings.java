// Stand-in for Firebase Crashlytics' settings: whether crash reports are collected and sent, and the
// rate at which reports go out.
package settings;

public class AppSettings {
    public boolean collectReports;
    public boolean sendReports;
    public double ratePerMinute = 10.0;
    public long intervalSeconds = 60L;
    public double decreaseFactor = 1.2;
}
