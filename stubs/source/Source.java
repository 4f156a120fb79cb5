// Stand-in for the Unity SCAR adapter's query-info source (source.Source) of a device id.
package source;

public final class Source {
    public Source(String deviceId) {
    }
}
