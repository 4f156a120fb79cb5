// Stand-in for the InMobi AdMob adapter's banner holder: the InMobi banner it loads.
package banner;

public class BannerHolder {
    public com.inmobi.ads.InMobiBanner banner;
}
