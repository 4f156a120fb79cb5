// Stand-in for a listener callback of the media player library.
package callback;

public interface ListenerCallback {
}
