// Stand-in for a media player library holder of something to release.
package source;

public class ReleasableHolder {
    public interface Releasable {
        void release();
    }

    public final Releasable releasable;

    public ReleasableHolder(Releasable releasable) {
        this.releasable = releasable;
    }
}
