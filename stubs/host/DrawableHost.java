// Stand-in for the drawable host that a wrapped drawable calls back.
package host;

public class DrawableHost {
    public void invalidateSelf() {
    }
    public void scheduleSelf(java.lang.Runnable p0, long p1) {
    }
    public void unscheduleSelf(java.lang.Runnable p0) {
    }
}
