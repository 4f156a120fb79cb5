// Stand-in for the media player library's Bundleable: a value that can be stored in a Bundle.
package media;

public interface Bundleable {
}
