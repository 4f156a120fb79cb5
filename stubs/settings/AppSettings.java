// Stand-in for Firebase Crashlytics' settings: the rate at which crash reports go out.
package settings;

public class AppSettings {
    public double ratePerMinute = 10.0;
    public long intervalSeconds = 60L;
    public double decreaseFactor = 1.2;
}
