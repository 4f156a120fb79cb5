// Stand-in for the Unity Ads SDK's SCAR signal tracker: the ad units whose signals were collected.
package tracking;

import java.util.HashSet;
import java.util.Set;

public class AppTracker {
    public final Set<String> placements = new HashSet<>();
}
