// Stand-in for a sized value of the media player library.
package sizing;

public interface Sized {
}
