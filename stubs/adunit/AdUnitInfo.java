// Stand-in for the Unity Ads SDK's SCAR ad unit info: the placement and the AdMob ad unit it loads.
package adunit;

public class AdUnitInfo {
    public final String placementId;
    public final String adUnitId;

    public AdUnitInfo(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }
}
