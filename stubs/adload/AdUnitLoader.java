// Stand-in for the Unity Ads SDK's SCAR ad listener base: the holder of one SCAR ad's callbacks. The holders that
// extend it keep their SCAR handler, adapter and content callback in public fields, which the callbacks read.
package adload;

public abstract class AdUnitLoader {
    public final int kind;

    protected AdUnitLoader(int kind) {
        this.kind = kind;
    }
}
