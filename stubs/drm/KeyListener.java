// Stand-in for the media player library's DRM event listener: key events.
package drm;

public interface KeyListener {
    void onKeysLoaded();

    void onKeysRestored();

    void onKeysRemoved();
}
