// Stand-in for the Unity Ads SDK's SCAR adapter factory, which the SCAR adapter base keeps.
package adapter;

public class AdapterFactory {
}
