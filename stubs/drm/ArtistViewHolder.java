// Stand-in for the media player library's DRM session reference: released when no longer needed.
package drm;

public interface ArtistViewHolder {
    void release();
}
