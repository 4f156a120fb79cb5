// Stand-in for the InMobi AdMob adapter's native ad holder: the InMobi native ad it loads.
package callbacks;

public class AdListener2 {
    public Object ad;
}
