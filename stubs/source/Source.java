// Stand-in for the Unity SCAR adapter's query-info source (source.Source): the device id it reports.
package source;

public final class Source {
    public final String deviceId;

    public Source(String deviceId) {
        this.deviceId = deviceId;
    }
}
