// Stand-in for the Unity Ads SDK's SCAR error handler: takes the errors that the adapters report.
package com.unity3d.scar.adapter.common;

public class ScarErrorHandler {
    public void handleError(Object error) {
    }
}
