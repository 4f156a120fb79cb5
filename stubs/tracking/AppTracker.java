// Stand-in for the Unity Ads SDK's SCAR signal tracker.
package tracking;

public class AppTracker {
}
